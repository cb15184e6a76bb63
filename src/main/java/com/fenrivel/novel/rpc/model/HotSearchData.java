/*
 * One hot-search entry: a data text, several tag fields and a nested SearchInfo. is_fire and
 * is_hot are held as strings, not booleans, so any true/false test on them is a string comparison.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HotSearchData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
  public String data;
  @SerializedName("is_fire")
  public String isFire;
  @SerializedName("is_hot")
  public String isHot;
  @SerializedName("search_info")
  public SearchInfo searchInfo;
  @SerializedName("tag_id")
  public String tagId;
  @SerializedName("tag_related_book_genre")
  public String tagRelatedBookGenre;
  @SerializedName("tag_related_id")
  public String tagRelatedId;
  @SerializedName("tag_title")
  public String tagTitle;
  @SerializedName("tag_type")
  public String tagType;
}
