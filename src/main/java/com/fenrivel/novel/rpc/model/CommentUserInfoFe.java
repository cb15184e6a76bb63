/*
 * Uses the same JSON keys as CommentUserInfo, but declares user_id as a String instead of a long;
 * every other field has the same type.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CommentUserInfoFe implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * String form of the id, so a missing key leaves null rather than 0.
    */
   @SerializedName("user_id")
   public String userId; 

   @SerializedName("encrypted_user_id")
   public String encryptedUserId; 

   @SerializedName("user_name")
   public String userName;

   @SerializedName("user_avatar")
   public String userAvatar;

   @SerializedName("is_comment_book_author")
   public boolean isCommentBookAuthor;

   @SerializedName("user_tags")
   public List<I18nUserTag> userTags; 

   /**
    * A missing key leaves 0, which looks the same as an explicit 0.
    */
   @SerializedName("user_type")
   public short userType; 

   private static Class fieldTypeClassRef = ParamType.class;
}
