/*
 * Wraps a NovelComment with its comment, mark and group ids and creation time. The ids are
 * primitive longs, so absent keys give 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostComment implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("comment_id")
  public long commentId;
  @SerializedName("create_time")
  public long createTime;
  @SerializedName("mark_id")
  public long markId;
  /**
   * Stays null if the comment key is missing.
   */
  public NovelComment comment;
  @SerializedName("group_id")
  public long groupId;


}
