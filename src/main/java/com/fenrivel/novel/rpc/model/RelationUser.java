/*
 * Describes one user in a relation list, which Gson decodes from snake_case keys into camelCase
 * fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RelationUser implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  /**
   * Both an encrypted id and a plain userId are carried as strings. They come from separate keys,
   * and neither is derived from the other here.
   */
  @SerializedName("encrypted_user_id")
  public String encryptedUserId; 

  @SerializedName("is_author")
  public boolean isAuthor; 

  @SerializedName("is_related")
  public boolean isRelated; 

  @SerializedName("user_avatar")
  public String userAvatar; 

  @SerializedName("user_id")
  public String userId; 

  @SerializedName("user_name")
  public String userName; 

  /**
   * Has no annotation, so it maps to the key bio.
   */
  public String bio; 

  /**
   * Is null when the response omits user_tags.
   */
  @SerializedName("user_tags")
  public List<I18nUserTag> userTags; 
}
