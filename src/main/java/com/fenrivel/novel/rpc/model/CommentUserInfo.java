package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CommentUserInfo implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * userId is a long here but a String in CommentUserInfoFe under the same annotation string, so
    * the two classes are not interchangeable.
    */
   @b_2("user_id")
   public long userId; 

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
