/*
 * Gson-mapped page of comments for a post. It has the same count and paging fields as BookComment,
 * but carries a top comment and a top reply instead of the user's own comment.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookPostComment implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("comment_cnt")
  public long commentCnt;

  public java.util.List<com.fenrivel.novel.rpc.model.NovelComment> comments;

  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("next_offset")
  public long nextOffset;

  /**
   * Both top fields stay null when their keys are absent, and they are held apart from the
   * comments list.
   */
  @SerializedName("top_comment")
  public com.fenrivel.novel.rpc.model.NovelComment topComment;

  @SerializedName("top_reply")
  public com.fenrivel.novel.rpc.model.NovelReply topReply;
}
