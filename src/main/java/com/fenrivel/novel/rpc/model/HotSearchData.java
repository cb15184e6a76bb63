package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HotSearchData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  /**
   * data is a plain String, unlike the typed data fields of the response classes.
   */
  public String data;
  /**
   * isFire and isHot are typed String, not boolean, so an unset flag is null rather than false.
   */
  @b_2("is_fire")
  public String isFire;
  @b_2("is_hot")
  public String isHot;
  @b_2("search_info")
  public SearchInfo searchInfo;
  @b_2("tag_id")
  public String tagId;
  @b_2("tag_related_book_genre")
  public String tagRelatedBookGenre;
  @b_2("tag_related_id")
  public String tagRelatedId;
  @b_2("tag_title")
  public String tagTitle;
  @b_2("tag_type")
  public String tagType;
}
