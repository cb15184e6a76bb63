/*
 * Request model for a list read: book_id picks the book, offset and count set the window, and sort
 * is passed as a free-form string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* 获取书籍评论列表
* */
@RpcKeep
public class GetBookCommentListRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  public String sort;

  /*
* 通用参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * A primitive long, so an omitted offset reads as 0.
   */
  public long offset;

  @SerializedName("book_id")
  public long bookId;

  /*
* 单次请求个数
* */
  public long count;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
