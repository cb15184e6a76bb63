/*
 * Pairs an audio item id with a novel item id and holds start and end para numbers and offsets,
 * start and end times, a PositionV2 and a title flag, each under a snake_case JSON key; the
 * primitive fields read 0 or false when their key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AudioTimePoint implements Serializable {
  @SerializedName("audio_item_id")
  public long audioItemId;
  /**
   * audio_item_id 内容匹配的md5
   */
  @SerializedName("content_md5")
  public String contentMd5;
  @SerializedName("novel_item_id")
  public long novelItemId;
  @SerializedName("start_para")
  public int startPara;
    @SerializedName("start_para_off")
    public int startParaOff;
  @SerializedName("end_para")
  public int endPara;
  @SerializedName("end_time")
  public long endTime;
  @SerializedName("start_time")
  public long startTime;
  /**
   * Bound to position_info_v2, so a payload that uses positionV2 leaves this field null.
   */
  @SerializedName("position_info_v2")
  public PositionV2 positionV2;
  /**
   * Primitive boolean, so a missing is_title reads as false.
   */
  @SerializedName("is_title")
  public boolean isTitle;
  @SerializedName("end_para_off")
  public int endParaOff;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
