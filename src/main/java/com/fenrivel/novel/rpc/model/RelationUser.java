package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RelationUser implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("encrypted_user_id")
  public String encryptedUserId; 

  /**
   * Both flags default to false when unset, so an unset flag cannot be told apart from an explicit
   * false.
   */
  @b_2("is_author")
  public boolean isAuthor; 

  @b_2("is_related")
  public boolean isRelated; 

  @b_2("user_avatar")
  public String userAvatar; 

  @b_2("user_id")
  public String userId; 

  @b_2("user_name")
  public String userName; 

  public String bio; 

  /**
   * May be null when no tags were set.
   */
  @b_2("user_tags")
  public List<I18nUserTag> userTags; 
}
