/*
 * Copies a RelationUser into an object with no null strings. Each missing string, or every string
 * when the user is null, becomes the empty string. A null user also gives isRelated false and
 * userTags null. isRelated is the only non-final field.
 */
package app.follow.model;

import com.fenrivel.novel.rpc.model.I18nUserTag;
import com.fenrivel.novel.rpc.model.RelationUser;

import java.util.List;

public final class UserRelationInfo {
   public final String userAvatar;
   public final String userId;
   public final String userName;
   public final String encryptedUserId;
   public boolean isRelated;
   public final String bio;
   public final List<I18nUserTag> userTags;

   /**
    * For example, a user with a null userName and bio "hi" yields userName "" and bio "hi".
    */
   public UserRelationInfo(RelationUser user) {
      String value;
      if (user != null) {
         value = user.userId;
      } else {
         value = null;
      }

      boolean related = true;
      String result = value;
      if (value == null) {
         result = "";
      }

      this.userId = result;
      if (user != null) {
         value = user.encryptedUserId;
      } else {
         value = null;
      }

      result = value;
      if (value == null) {
         result = "";
      }

      this.encryptedUserId = result;
      if (user != null) {
         value = user.userName;
      } else {
         value = null;
      }

      result = value;
      if (value == null) {
         result = "";
      }

      this.userName = result;
      if (user != null) {
         value = user.userAvatar;
      } else {
         value = null;
      }

      result = value;
      if (value == null) {
         result = "";
      }

      this.userAvatar = result;
      if (user != null) {
         boolean isAuthor = user.isAuthor;
      }

      // True only when user is non-null and its isRelated is true, because related is never
      // changed from true.
      this.isRelated = user != null && user.isRelated ? related : false;
      if (user != null) {
         value = user.bio;
      } else {
         value = null;
      }

      this.bio = value != null ? value : "";
      // The same list reference is kept, and it can be null even when user is not.
      this.userTags = user != null ? user.userTags : null;
   }
}
