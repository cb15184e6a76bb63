/*
 * Request model with the common parameters, a BookType, a book type list passed as one string, and
 * a header-tagged web flag; Gson maps each field to its key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetBookReadHistoryRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 通用基础参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 书籍类型
* */
  @SerializedName("book_type")
  public BookType bookType;

  /**
   * Held as one plain string, beside the single BookType value in book_type.
   */
  @SerializedName("book_type_list")
  public String bookTypeList;

  /**
   * The only field with Param, marked HEADER and false by default.
   */
  @SerializedName("X-Xs-From-Web")
  @Param(ParamType.HEADER)
  public boolean isFromWeb;

  private static Class fieldTypeClassRef = ParamType.class;

}
