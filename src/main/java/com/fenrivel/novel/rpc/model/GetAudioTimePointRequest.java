/*
 * Request model pairing an item id with a tone id, a request type and a rich-content flag, plus
 * the common parameters; Gson maps each field to the key in its SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍音频的时间点信息
* */
@RpcKeep
public class GetAudioTimePointRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("item_id")
  public String itemId;

  /**
   * A primitive int, so an omitted tone_id reads as 0 and can't be told apart from a sent 0.
   */
  @SerializedName("tone_id")
  public int toneId;

  @SerializedName("req_type")
  public FizzoAudioTimePointReqType reqType;

  @SerializedName("not_need_rich_content")
  public boolean notNeedRichContent;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
