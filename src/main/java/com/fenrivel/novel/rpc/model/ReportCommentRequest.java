package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportCommentRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  /**
   * All ID fields are primitive longs. An ID that is not assigned holds 0, and there is no null to
   * mark it as unset.
   */
  @b_2("book_id")
  public long bookId; 

  @b_2("comment_id")
  public long commentId; 

  @b_2("item_id")
  public long itemId; 

  @b_2("parent_comment_id")
  public long parentCommentId; 

  @b_2("post_id")
  public long postId; 

  @b_2("topic_id")
  public long topicId; 

  @b_2("service_id")
  public NovelCommentServiceId serviceId; 

  public String reason; 

  public String content; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
