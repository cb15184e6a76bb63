/*
 * Carries a commenter's data, which Gson maps from snake_case keys: numeric id, encrypted id,
 * name, avatar, an author flag, tags and a type.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CommentUserInfo implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("user_id")
   public long userId; 

   @SerializedName("encrypted_user_id")
   public String encryptedUserId; 

   @SerializedName("user_name")
   public String userName;

   @SerializedName("user_avatar")
   public String userAvatar;

   /**
    * As a primitive boolean, a missing key leaves it false, so an absent value and false look the
    * same.
    */
   @SerializedName("is_comment_book_author")
   public boolean isCommentBookAuthor;

   @SerializedName("user_tags")
   public List<I18nUserTag> userTags; 

   /**
    * Read as a short; a missing key leaves 0.
    */
   @SerializedName("user_type")
   public short userType; 

   private static Class fieldTypeClassRef = ParamType.class;
}
