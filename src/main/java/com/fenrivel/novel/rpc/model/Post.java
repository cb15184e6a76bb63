/*
 * A post with user info, reply and digg counts, a user_digg flag, creation time, attached books,
 * an extra string map and content, read and written by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class Post implements Serializable{
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("post_id")
  public String postId;
  @SerializedName("user_info")
  public UGCUserInfo userInfo;
  @SerializedName("reply_count")
  public int replyCount;
  @SerializedName("group_id")
  public String groupId;
  @SerializedName("user_digg")
  public boolean userDigg;
  @SerializedName("create_time")
  public long createTime;
  @SerializedName("digg_count")
  public int diggCount;
  @SerializedName("book_info_list")
  public List<ApiBookInfo> bookInfoList;

  /**
   * extra and content have no SerializedName, so their field names are the JSON keys.
   */
  public Map<String, String> extra;

  public String content;


}
