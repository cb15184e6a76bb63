package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CommentUserInfoFe implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * Same annotation strings as CommentUserInfo, but userId is held as a String, so moving between
    * the two needs a conversion.
    */
   @b_2("user_id")
   public String userId; 

   @b_2("encrypted_user_id")
   public String encryptedUserId; 

   @b_2("user_name")
   public String userName;

   @b_2("user_avatar")
   public String userAvatar;

   @b_2("is_comment_book_author")
   public boolean isCommentBookAuthor;

   @b_2("user_tags")
   public List<I18nUserTag> userTags; 

   @b_2("user_type")
   public short userType; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
