/*
 * Request model naming one book by its string id and carrying the shared common parameter object;
 * Gson maps the two fields to book_id and NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍音频基础信息
* */
@RpcKeep
public class GetBookAudioInfoRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 通用基础参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 书籍id
* */
  @SerializedName("book_id")
  public String bookId;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
