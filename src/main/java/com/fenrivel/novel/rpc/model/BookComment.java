/*
 * Gson-mapped page of book comments. It holds a total count, paging fields and the current user's
 * own comment, kept apart from the list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookComment implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("comment_cnt")
  public long commentCnt;

  public java.util.List<com.fenrivel.novel.rpc.model.NovelComment> comments;

  /**
   * hasMore and nextOffset form the paging pair; they read as false and 0 when their keys are
   * absent, and a missing comments list stays null.
   */
  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("next_offset")
  public long nextOffset;

  @SerializedName("user_comment")
  public com.fenrivel.novel.rpc.model.NovelComment userComment;
}
