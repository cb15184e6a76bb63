/*
 * Declares only no-argument getters for a user's identity, profile, account status and activity,
 * so implementations decide how each value is stored or computed.
 */
package app.user.api;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.I18nUserTag;
import com.fenrivel.novel.rpc.model.NovelGender;

import java.util.List;

public interface UserInfo {
   String getUserName();

   String getUserId();

   String getUserSignature()

   ;

   String getUserAvatar()

   ;

   String getUserEmail();

   int getUserAgeLevel();

   NovelGender getGender()

   ;

   boolean isVerified();

   boolean isLogin();

   boolean isFollowed();

   List<Long> getFollowingIds();

   String getUserBirthday();

   int getUserLevel();

   int getUserStatus();

   boolean isVip();

   boolean isSubscribed();

   AgeRange getAgeRange();

   int getUserType();

   boolean isAuthor();

   AuthorProfile getAuthorProfile()

   ;

   I18nNovelGender getI18nGender();

   short getUserFlags();

   /**
    * Numeric id alongside the String id from getUserId; the interface states no conversion between
    * them.
    */
   long getUserIdNumber();

   List<I18nUserTag> getUserTags()

   ;

   String getUserRegion()

   ;

   /**
    * Register and last-active times are plain longs, and the interface fixes no unit for them.
    */
   long getRegisterTime();

   long getLastActiveTime();

   boolean isOnline();

   int getUserScore();

   int getLoginBy();

   /**
    * Returns the same type as getI18nGender but is declared as a separate value.
    */
   I18nNovelGender getThirdGender();
}
