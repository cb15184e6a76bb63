/*
 * Holds a user account profile that Gson maps to and from JSON through the SerializedName keys.
 * The constructor sets defaults, so a new instance starts with empty strings, Unknown enum values,
 * showAge 13 and a region-dependent remaining age-range count. copy builds a new instance field by
 * field, and toString renders the fields for logs.
 */
package com.fenrivel.novel.user.model;

import app.region.RegionManager;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.gsonopt.annotation.GsonOptBean;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorSignStatus;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.I18nUserTag;
import com.fenrivel.novel.rpc.model.NovelGender;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

@GsonOptBean
public final class AcctUserModel {
   @SerializedName("avatar_url")
   public String avatarUrl;
   @SerializedName("user_id")
   public long userId;
   @SerializedName("user_name")
   public String userName;
   @SerializedName("bio")
   public String bio;
   /**
    * The migration treats 0 or below as unknown and replaces such values with the last login
    * platform.
    */
   @SerializedName("login_by")
   public int loginBy;
   @SerializedName("email")
   public String email;
   @SerializedName("age_date")
   public long ageDate;
   @SerializedName("age_range")
   public AgeRange ageRange;
   @SerializedName("age_range_set_cnt")
   public int ageRangeSetCount;
   /**
    * The constructor default depends on the region code: 3 in AR, BR, CO or MX, and 5 elsewhere.
    */
   @SerializedName("age_range_remain_set_cnt")
   public int ageRangeRemainSetCount;
   @SerializedName("last_age_range_set_time")
   public long lastAgeRangeSetTime;
   @SerializedName("time_zone")
   public String timeZone;
   @SerializedName("birthday")
   public String birthday;
   @SerializedName("allow_email")
   public boolean allowEmail;
   @SerializedName("first_activation_time")
   public long firstActivationTime;
   @SerializedName("email_verified")
   public boolean emailVerified;
   /**
    * Stored as a short; the migration copies it directly from the stored user row.
    */
   @SerializedName("is_allow_push")
   public short isAllowPush;
   /**
    * Defaults to 13 in the constructor.
    */
   @SerializedName("show_age")
   public int showAge;
   @SerializedName("name_verify_status")
   public int nameVerifyStatus;
   @SerializedName("avatar_verify_status")
   public int avatarVerifyStatus;
   @SerializedName("bio_verify_status")
   public int bioVerifyStatus;
   /**
    * Has no SerializedName, so Gson uses the field name. The migration sets it to true when it
    * builds the model from the stored user.
    */
   public boolean isLogin;
   @SerializedName("is_author")
   public boolean isAuthor;
   @SerializedName("is_sign_author")
   public boolean isSignAuthor;
   @SerializedName("author_sign_status")
   public AuthorSignStatus authorSignStatus;
   /**
    * May be null. copy keeps null as null and otherwise puts the same tag objects into a new
    * ArrayList.
    */
   @SerializedName("user_tags")
   public List<? extends I18nUserTag> userTags;
   @SerializedName("show_birthday")
   public boolean showBirthday;
   @SerializedName("prefer_gender")
   public NovelGender userPreferenceGender;
   /**
    * Starts as Kotlin's shared read-only empty list, which does not support adding. Assign a new
    * list through setPreferCategories instead.
    */
   @SerializedName("prefer_categories")
   public List<Long> preferCategories;
   @SerializedName("is_default_avatar")
   public boolean isDefaultAvatar;
   @SerializedName("is_default_user_name")
   public boolean isDefaultUserName;
   @SerializedName("fission_type")
   public int fissionType;
   @SerializedName("third_gender")
   public I18nNovelGender thirdGender;
   /**
    * Defaults to 1 in the constructor.
    */
   @SerializedName("install_code")
   public short installCode;
   @SerializedName("chatbot_privacy_popup_enable")
   public boolean chatbotPrivacyPopupEnable;

   /**
    * Runs for every new instance, including the one made inside copy, so each construction queries
    * RegionManager.
    */
   public AcctUserModel() {
      this.avatarUrl = "";
      this.userName = "";
      this.bio = "";
      this.email = "";
      this.ageRange = AgeRange.Unknown;
      this.timeZone = "";
      this.birthday = "";
      this.showAge = 13;
      this.userPreferenceGender = NovelGender.UNKNOWN;
      // The raw cast lets the shared empty list stand in for List<Long>.
      this.preferCategories = (List) EmptyList.INSTANCE;
      this.isDefaultAvatar = true;
      this.isDefaultUserName = true;
      this.thirdGender = I18nNovelGender.UNKNOWN;
      this.installCode = 1;
      this.chatbotPrivacyPopupEnable = true;
      // Example: a region code of "MX" gives 3 and "US" gives 5. A null region code is not in the
      // list and also gives 5.
      List<String> regionList = CollectionsKt.listOf(new String[]{"AR", "BR", "CO", "MX"});
      RegionManager regionManager = RegionManager.getInstance();

      this.ageRangeRemainSetCount = regionList.contains(regionManager.getRegionCode()) ? 3 : 5;
   }

   public final void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
   }

   public final void setUserName(String userName) {
      this.userName = userName;
   }

   public final void setAgeRange(AgeRange ageRange) {
      this.ageRange = ageRange;
   }

   public final void setTimeZone(String timeZone) {
      this.timeZone = timeZone;
   }

   public final void setBirthday(String birthday) {
      this.birthday = birthday;
   }

   public final void setUserPreferenceGender(NovelGender userPreferenceGender) {
      this.userPreferenceGender = userPreferenceGender;
   }

   public final void setPreferCategories(List<Long> preferCategories) {
      this.preferCategories = preferCategories;
   }

   /**
    * Returns a new model built from this one. Strings, enums and preferCategories are shared
    * references. userTags gets a new list, so adding or removing tags on the copy leaves the
    * source list unchanged. The age-range remaining count computed by the new constructor is
    * overwritten with the source's value.
    */
   public final AcctUserModel copy() {
      AcctUserModel model = new AcctUserModel();
      model.avatarUrl = this.avatarUrl;
      model.userId = this.userId;
      model.userName = this.userName;
      model.loginBy = this.loginBy;
      model.email = this.email;
      model.ageDate = this.ageDate;
      model.ageRange = this.ageRange;
      model.ageRangeSetCount = this.ageRangeSetCount;
      model.ageRangeRemainSetCount = this.ageRangeRemainSetCount;
      model.lastAgeRangeSetTime = this.lastAgeRangeSetTime;
      model.timeZone = this.timeZone;
      model.birthday = this.birthday;
      model.allowEmail = this.allowEmail;
      model.firstActivationTime = this.firstActivationTime;
      model.emailVerified = this.emailVerified;
      model.isAllowPush = this.isAllowPush;
      model.showAge = this.showAge;
      model.nameVerifyStatus = this.nameVerifyStatus;
      model.avatarVerifyStatus = this.avatarVerifyStatus;
      model.isAuthor = this.isAuthor;
      model.isSignAuthor = this.isSignAuthor;
      model.authorSignStatus = this.authorSignStatus;
      List<? extends I18nUserTag> tags = this.userTags;
      List<I18nUserTag> tagsCopy;
      if (tags != null) {
         tagsCopy = new ArrayList<>();
         tagsCopy.addAll(tags);
      } else {
         tagsCopy = null;
      }

      model.userTags = tagsCopy;
      model.showBirthday = this.showBirthday;
      model.userPreferenceGender = this.userPreferenceGender;
      // Shared, not duplicated: the copy and the source hold the same list instance.
      model.preferCategories = this.preferCategories;
      model.fissionType = this.fissionType;
      model.thirdGender = this.thirdGender;
      model.bio = this.bio;
      model.bioVerifyStatus = this.bioVerifyStatus;
      model.installCode = this.installCode;
      model.chatbotPrivacyPopupEnable = this.chatbotPrivacyPopupEnable;
      return model;
   }

   /**
    * Format is AcctUserModel(field=value, ...) with string values in single quotes. installCode,
    * isLogin and chatbotPrivacyPopupEnable are not printed.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AcctUserModel(avatarUrl='").append(this.avatarUrl).append("', userId=").append(this.userId).append(", userName='").append(this.userName).append("', bio='").append(this.bio).append("', loginBy=").append(this.loginBy).append(", email='").append(this.email).append("', ageDate=").append(this.ageDate).append(", ageRange=").append(this.ageRange).append(", ageRangeSetCount=").append(this.ageRangeSetCount).append(", ageRangeRemainSetCount=").append(this.ageRangeRemainSetCount).append(", lastAgeRangeSetTime=").append(this.lastAgeRangeSetTime).append(", timeZone='").append(this.timeZone).append("', birthday='").append(this.birthday).append("', allowEmail=").append(this.allowEmail).append(", firstActivationTime=").append(this.firstActivationTime).append(", emailVerified=").append(this.emailVerified).append(", isAllowPush=").append(this.isAllowPush).append(", showAge=").append(this.showAge).append(", nameVerifyStatus=").append(this.nameVerifyStatus).append(", avatarVerifyStatus=").append(this.avatarVerifyStatus).append(", bioVerifyStatus=").append(this.bioVerifyStatus).append(", isAuthor=").append(this.isAuthor).append(", isSignAuthor=").append(this.isSignAuthor).append(", authorSignStatus=").append(this.authorSignStatus).append(", userTags=").append(this.userTags).append(", showBirthday=").append(this.showBirthday).append(", userPreferenceGender=").append(this.userPreferenceGender).append(", preferCategories=").append(this.preferCategories).append(", isDefaultAvatar=").append(this.isDefaultAvatar).append(", isDefaultUserName=").append(this.isDefaultUserName).append(", fissionType=").append(this.fissionType).append(", thirdGender=").append(this.thirdGender).append(')');
      return builder.toString();
   }
}
