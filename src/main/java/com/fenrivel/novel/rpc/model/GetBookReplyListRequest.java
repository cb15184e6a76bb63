/*
 * Request model for one comment's replies: book and comment ids, a service id enum, an offset and
 * count window, and the common parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookReplyListRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("book_id")
  public long bookId;

  @SerializedName("comment_id")
  public long commentId;

  @SerializedName("service_id")
  public NovelCommentServiceId serviceId;

  /**
   * Both offset and count are primitive longs, so either reads as 0 when absent.
   */
  public long offset;

  public long count;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
