/*
 * Payload model holding a list of AudioTimePoint entries plus two strings, vid and
 * tts_content_md5, each mapped by Gson to its JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/*
* 书本音频时间点信息
* */
@RpcKeep
public class GetAudioTimePointData implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("time_points")
  public List<AudioTimePoint> timePoints;

  /**
   * Has no SerializedName, so Gson keys it by its field name, vid.
   */
  public String vid;

  @SerializedName("tts_content_md5")
  public String ttsContentMd5;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
