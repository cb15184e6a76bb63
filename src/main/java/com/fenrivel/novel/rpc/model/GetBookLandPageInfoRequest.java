/*
 * Request model naming a book by string id, a request scene and the common parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookLandPageInfoRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 书籍id
* */
  @SerializedName("book_id")
  public String bookId;

  /**
   * Gson writes the enum through its constant's SerializedName, so tt_anchor_page goes out as "1",
   * and a null scene is left out by default.
   */
  @SerializedName("req_scene")
  public GetBookLandPageInfoReqScene reqScene;

  /*
* 通用请求参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
