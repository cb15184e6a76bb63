/*
 * A request to report a comment. It locates the comment by book, comment, item, parent comment,
 * post and topic ids plus the comment service, and adds free-text reason and content.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportCommentRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  /**
   * All ids are primitive longs, so any the caller does not set are sent as 0 rather than left
   * out.
   */
  @SerializedName("book_id")
  public long bookId; 

  @SerializedName("comment_id")
  public long commentId; 

  @SerializedName("item_id")
  public long itemId; 

  @SerializedName("parent_comment_id")
  public long parentCommentId; 

  @SerializedName("post_id")
  public long postId; 

  @SerializedName("topic_id")
  public long topicId; 

  /**
   * An enum field, which Gson's default settings leave out of the JSON when it is null.
   */
  @SerializedName("service_id")
  public NovelCommentServiceId serviceId; 

  public String reason; 

  public String content; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
