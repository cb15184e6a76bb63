/*
 * Keeps the signed-in user's profile as an AcctUserModel, cached as JSON in SharedPreferences
 * under "key_acct_user", and serves it through the UserSession and UserInfo getters. The
 * constructor loads that cache or starts from an empty model, and may repair loginBy through the
 * migration hook. Most setters change the live model and save it at once, but setUserName,
 * onAccountUserUpdated and saveSessionToken change only memory until a later save.
 * updateUserProfile merges a server UserProfile and AuthorProfile into the model under a lock on
 * it, then saves and returns a copy. fetchUserProfile sends a model to the server and chains
 * ProfileUpdateFlatMapper and ProfileResultMapper, which share three Ref holders so that values
 * from the set reply reach the fetched profile.
 */
package app.account;

import android.content.SharedPreferences;

import app.debug.DebugFlags;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.image.TimeHelper;
import app.monitor.util.MonitorUtils;
import app.rpc.RpcServiceFactory;
import app.user.api.UserInfo;
import app.user.api.UserSession;
import app.user.repo.SetUserProfileExtractor;
import app.user.repo.UserProfileRepository;
import app.util2.AppUtils;

import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.FissionType;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.I18nUserTag;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.SetUserProfileRequest;
import com.fenrivel.novel.rpc.model.UserProfile;
import com.fenrivel.novel.user.migration.IUserMigration;
import com.fenrivel.novel.user.model.AcctUserModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AccountManager3 implements UserSession, UserInfo {
    /**
     * Tag "AcctManager"; every message this class writes through it uses level 4.
     */
    public final TaggedLogger logger;
    /**
     * Only fetchUserProfile uses this repository, and only for the profile read that
     * ProfileUpdateFlatMapper starts; the set call itself goes through RpcServiceFactory.
     */
    public final UserProfileRepository passportApi;
    /**
     * Holds the JSON cache under "key_acct_user", and getPreferences exposes it to callers that
     * read other keys.
     */
    public final SharedPreferences preferences;
    /**
     * The live model. The constructor and clearUserData assign a new one; every other method
     * changes it in place. getAcctUser and getUserModel return copy() results instead of this
     * instance.
     */
    public AcctUserModel userModel;
    /**
     * This is not persisted. Only ProfileResultMapper sets it, when a fetch returns one, and
     * clearUserData nulls it, so it is null after construction until a fetch brings one.
     */
    public AuthorProfile authorProfile;
    /**
     * The device zone id is read once at construction, and getUserRegion returns it, so a later
     * change of the device zone is not seen by this instance.
     */
    public final String timeZoneId;

    @Override
    public SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Override
    public int getLoginBy() {
        return this.userModel.loginBy;
    }

    /**
     * Returns the bio verify status, the same value as getIntroductionVerifyStatus.
     */
    @Override
    public int getUserScore() {
        return this.userModel.bioVerifyStatus;
    }

    @Override
    public String getUserName() {
        return this.userModel.userName;
    }

    /**
     * Same value as getAvatarVerifyStatus.
     */
    @Override
    public int getUserStatus() {
        return this.userModel.avatarVerifyStatus;
    }

    @Override
    public NovelGender getGender() {
        return this.userModel.userPreferenceGender;
    }

    @Override
    public long getUserIdNumber() {
        return this.userModel.userId;
    }

    @Override
    public int getUserType() {
        // Returns the remaining age-range set count, which updateUserProfile copies from
        // ageRangeRemainSetCnt.
        return this.userModel.ageRangeRemainSetCount;
    }

    public AccountManager3(UserProfileRepository userProfileRepository, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(userProfileRepository, "passportApi");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.passportApi = userProfileRepository;
        this.preferences = sharedPreferences;
        this.logger = new TaggedLogger("AcctManager", 3, false);
        String userJson = sharedPreferences.getString("key_acct_user", "");
        // A null result from the parse falls through to a new empty model, so userModel is never
        // null after construction.
        AcctUserModel acctUserModel = (AcctUserModel) JsonUtils.fromJsonSafeOptimized(userJson, AcctUserModel.class);
        if (acctUserModel == null) {
            this.logger.log(4, "AcctManager init - no cache");
            acctUserModel = new AcctUserModel();
        } else {
            // A loginBy of zero or less has no platform name in toPlatformName. The migration hook
            // may fill it in, and only a repaired value (above zero) is written back.
            if (acctUserModel.loginBy <= 0) {
                IUserMigration.IMPL.fixLoginBy(acctUserModel);
                if (acctUserModel.loginBy > 0) {
                    // This save runs before userModel is assigned, which works because
                    // saveUserModel only needs preferences and logger, both set above.
                    saveUserModel(acctUserModel);
                    this.logger.log(4, "AcctManager init - fix loginBy");
                }
            }
            // This logs only that the cache was read, not its contents.
            this.logger.log(4, "AcctManager init - read cache info");
        }
        this.userModel = acctUserModel;
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    public long getLastActiveTime() {
        // The value is treated as seconds: the debug log multiplies it by 1000 to get the
        // milliseconds that Date expects.
        long firstActivationTime = this.userModel.firstActivationTime;
        if (DebugFlags.isVerboseEnabled) {
            LogUtils2.debugLogAlt("AcctManager", AppUtils.newBuilderWithText("getFirstInstallTime: ").append(new Date(1000 * firstActivationTime)).toString());
        }
        return firstActivationTime;
    }

    @Override
    public void setLastActiveTime(long firstActivationTime) {
        AcctUserModel acctUserModel = this.userModel;
        acctUserModel.firstActivationTime = firstActivationTime;
        saveUserModel(acctUserModel);
    }

    @Override
    public String getUserSignature() {
        // Returns avatarUrl, which saveSessionToken and updateUserProfile write through
        // setAvatarUrl.
        return this.userModel.avatarUrl;
    }

    @Override
    public void setI18nGender(I18nNovelGender thirdGender) {
        Intrinsics.checkNotNullParameter(thirdGender, "thirdGender");
        AcctUserModel acctUserModel = this.userModel;
        Objects.requireNonNull(acctUserModel);
        acctUserModel.thirdGender = thirdGender;
        saveUserModel(this.userModel);
    }

    @Override
    public I18nNovelGender getI18nGender() {
        return getThirdGender();
    }

    @Override
    public I18nNovelGender getThirdGender() {
        return this.userModel.thirdGender;
    }

    @Override
    public String getUserAvatar() {
        // Returns the bio, the same value as getBio.
        return this.userModel.bio;
    }

    @Override
    public boolean isAuthor() {
        // Returns showBirthday, which updateUserProfile takes from the server profile on every
        // merge.
        return this.userModel.showBirthday;
    }

    @Override
    public boolean isSubscribed() {
        // Returns isAuthor, which changes only when updateUserProfile receives a non-null author
        // profile.
        return this.userModel.isAuthor;
    }

    @Override
    public boolean isOnline() {
        // Returns isSignAuthor, the same value as isNicknameLocked.
        return this.userModel.isSignAuthor;
    }

    @Override
    public boolean isVerified() {
        // Returns isDefaultAvatar from the last server merge.
        return this.userModel.isDefaultAvatar;
    }

    @Override
    public boolean isFollowed() {
        // Returns isDefaultUserName from the last server merge.
        return this.userModel.isDefaultUserName;
    }

    /**
     * The session is read from the preferences when this manager is built, so nothing is left to
     * set up here.
     */
    @Override
    public void initSession() {
    }

    @Override
    public void clearSession() {
        this.userModel.nameVerifyStatus = ProfileVerifyStatus.NotVerify.getValue();
        this.userModel.avatarVerifyStatus = ProfileVerifyStatus.NotVerify.getValue();
        this.userModel.bioVerifyStatus = ProfileVerifyStatus.NotVerify.getValue();
        saveUserModel(this.userModel);
    }

    @Override
    public List<Long> getFollowingIds() {
        // Returns the list held by the model itself, so a caller that changes it changes the live
        // model.
        return this.userModel.preferCategories;
    }

    @Override
    public List<I18nUserTag> getUserTags() {
        return (List<I18nUserTag>) this.userModel.userTags;
    }

    @Override
    public String getUserBirthday() {
        return this.userModel.birthday;
    }

    @Override
    public AgeRange getAgeRange() {
        return this.userModel.ageRange;
    }

    @Override
    public String getUserRegion() {
        String zoneId = this.timeZoneId;
        Intrinsics.checkNotNullExpressionValue(zoneId, "timeZoneId");
        return zoneId;
    }

    @Override
    public long getRegisterTime() {
        // Reads lastAgeRangeSetTime, which updateUserProfile copies from the server.
        // setRegisterTime writes ageDate instead, so a value set there does not come back here.
        return this.userModel.lastAgeRangeSetTime;
    }

    @Override
    public short getUserFlags() {
        // Returns the isAllowPush short as sent by the server or by ProfileResultMapper.
        return this.userModel.isAllowPush;
    }

    @Override
    public String getUserEmail() {
        // Reads the email from the account SDK delegate each time, not from the model's email
        // field that onAccountUserUpdated and updateUserProfile fill.
        String userEmail = BDAccountDelegate.instance(BaseApplication.getAppContext()).getUserEmail();
        Intrinsics.checkNotNullExpressionValue(userEmail, "instance(BaseApplication\u2026))\n            .userEmail");
        return userEmail;
    }

    @Override
    public String getUserId() {
        // String form of userId; isLogin compares this same form with "0".
        return String.valueOf(this.userModel.userId);
    }

    @Override
    public AuthorProfile getAuthorProfile() {
        return this.authorProfile;
    }

    @Override
    public void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        // Memory only: nothing is saved here, so the name reaches the cache with the next save
        // made by another method.
        this.userModel.setUserName(userName);
    }

    @Override
    public void setUserAvatar(String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.userModel.setTimeZone(timeZone);
        saveUserModel(this.userModel);
    }

    /**
     * Maps a loginBy code to the thirdPlatform string of the profile request, covering codes 1 to
     * 7; for example 3 gives "facebook". Any other code, such as 0 or 8, gives an empty string.
     */
    public final String toPlatformName(int loginBy) {
        if (loginBy == 1) {
            return "email";
        }
        if (loginBy == 2) {
            return "google";
        }
        if (loginBy == 3) {
            return "facebook";
        }
        if (loginBy == 4) {
            return "twitter";
        }
        if (loginBy == 5) {
            return "tiktok";
        }
        if (loginBy == 6) {
            return "onetap";
        }
        return loginBy != 7 ? "" : "phone";
    }

    @Override
    public void setUserBirthday(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        this.userModel.setBirthday(birthday);
        saveUserModel(this.userModel);
    }

    @Override
    public void setAgeRange(AgeRange ageRange) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        this.userModel.setAgeRange(ageRange);
        saveUserModel(this.userModel);
    }

    @Override
    public void setRegisterTime(long ageDate) {
        AcctUserModel acctUserModel = this.userModel;
        acctUserModel.ageDate = ageDate;
        saveUserModel(acctUserModel);
    }

    @Override
    public void setFollowingIds(List<Long> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.userModel.setPreferCategories(categories);
        saveUserModel(this.userModel);
    }

    @Override
    public void setGender(NovelGender gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.userModel.setUserPreferenceGender(gender);
        saveUserModel(this.userModel);
    }

    @Override
    public void onAccountUserUpdated(IBDAccountUserEntity entity, int loginBy, Boolean allowEmail) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        AcctUserModel acctUserModel = this.userModel;
        acctUserModel.userId = entity.userId;
        acctUserModel.loginBy = loginBy;
        String email = entity.email;
        Intrinsics.checkNotNullExpressionValue(email, "entity.email");
        acctUserModel.email = email;
        if (allowEmail != null) {
            this.userModel.allowEmail = allowEmail.booleanValue();
        }
    }

    @Override
    public boolean isLogin() {
        // Any nonzero userId counts as logged in, including a negative one.
        return !Intrinsics.areEqual("0", String.valueOf(this.userModel.userId));
    }

    @Override
    public void clearUserData() {
        this.authorProfile = null;
        AcctUserModel acctUserModel = new AcctUserModel();
        this.userModel = acctUserModel;
        saveUserModel(acctUserModel);
    }

    @Override
    public boolean isVip() {
        // Returns allowEmail, the email-notification flag that updateUserProfile copies from
        // isAllowEmailNotifications.
        return this.userModel.allowEmail;
    }

    /**
     * Serialises the whole model under the same key the constructor reads, then logs the time
     * taken.
     */
    public final void saveUserModel(AcctUserModel acctUserModel) {
        // Started before serialisation, so the logged lap covers both the JSON encoding and the
        // preference write.
        TimeHelper timeHelper = new TimeHelper();
        Objects.requireNonNull(acctUserModel);
        String jsonString = JsonUtils.toJsonString(acctUserModel);
        Intrinsics.checkNotNullExpressionValue(jsonString, "toJson(this)");
        AppUtils.putStringPref(this.preferences, "key_acct_user", jsonString);
        this.logger.log(4, "saveUserModel time=%s", timeHelper.lap());
    }

    public AcctUserModel getUserModel() {
        return this.userModel.copy();
    }

    public int getNameVerifyStatus() {
        return this.userModel.nameVerifyStatus;
    }

    public int getAvatarVerifyStatus() {
        return this.userModel.avatarVerifyStatus;
    }

    public int getIntroductionVerifyStatus() {
        return this.userModel.bioVerifyStatus;
    }

    public String getBio() {
        return this.userModel.bio;
    }

    /** A signed author's pen name can't be changed here. */
    public boolean isNicknameLocked() {
        return this.userModel.isSignAuthor;
    }

    /** A birthday in the yyyy-MM-dd form that the profile pages read. */
    public boolean isBirthdayValid() {
        return AccountManager2.isDate(this.userModel.birthday);
    }

    /** The user's age level: the value of the stored age range (0 while it is not set). */
    @Override
    public int getUserAgeLevel() {
        AgeRange ageRange = this.userModel.ageRange;
        return ageRange != null ? ageRange.getValue() : 0;
    }

    @Override
    public int getUserLevel() {
        // Returns the name verify status, the same value as getNameVerifyStatus.
        return this.userModel.nameVerifyStatus;
    }

    @Override
    public AcctUserModel getAcctUser() {
        return this.userModel.copy();
    }

    /**
     * Merges a server profile into the live model and returns a copy. These fields are always
     * overwritten: name, email, bio, avatar, the flags, the age-range counters, birthday,
     * categories and showBirthday. Activation time, fission type, ageDate, age range, both genders
     * and time zone change only when the server sends a non-null or nonzero value. The verify
     * statuses stay untouched when keepVerifyStatus is true, and the author fields change only
     * when serverAuthorProfile is non-null.
     */
    @Override
    public AcctUserModel updateUserProfile(UserProfile userProfile, AuthorProfile serverAuthorProfile, boolean keepVerifyStatus) {
        ProfileVerifyStatus bioStatus;
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        // The lock is the current model object, and only this method takes it; the other setters,
        // and clearUserData when it swaps the model, run without it.
        synchronized (this.userModel) {
            // Zero means no activation time was sent, so the cached value is kept.
            if (userProfile.firstActivationTime != 0) {
                this.userModel.firstActivationTime = userProfile.firstActivationTime;
            }
            AcctUserModel acctUserModel = this.userModel;
            String username = userProfile.username;
            Intrinsics.checkNotNullExpressionValue(username, "username");
            acctUserModel.setUserName(username);
            String email = userProfile.email;
            Intrinsics.checkNotNullExpressionValue(email, "email");
            this.userModel.email = email;
            String bio = userProfile.bio;
            // A missing bio is stored as an empty string rather than null.
            if (bio == null) {
                bio = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(bio, "bio ?: \"\"");
            }
            this.userModel.bio = bio;
            String avatarUrl = userProfile.avatarUrl;
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "avatarUrl");
            this.userModel.setAvatarUrl(avatarUrl);
            this.userModel.allowEmail = userProfile.isAllowEmailNotifications;
            this.userModel.isAllowPush = userProfile.isAllowPush;
            // The server sends email verification as a number, and only 1 counts as verified; for
            // example 2 gives false.
            this.userModel.emailVerified = userProfile.isEmailVerified == 1;
            this.userModel.isDefaultAvatar = userProfile.isDefaultAvatar;
            this.userModel.installCode = userProfile.installCode;
            FissionType fissionType = userProfile.fissionType;
            if (fissionType != null) {
                Intrinsics.checkNotNullExpressionValue(fissionType, "fissionType");
                this.userModel.fissionType = fissionType.getValue();
            }
            this.userModel.isDefaultUserName = userProfile.isDefaultUsername;
            long ageDate = userProfile.ageDate;
            // A zero ageDate keeps the cached one.
            if (ageDate != 0) {
                this.userModel.ageDate = ageDate;
            }
            AgeRange ageRange = userProfile.ageRange;
            if (ageRange != null) {
                Intrinsics.checkNotNullExpressionValue(ageRange, "ageRange");
                this.userModel.setAgeRange(ageRange);
            }
            NovelGender novelGender = userProfile.gender;
            if (novelGender != null) {
                Intrinsics.checkNotNullExpressionValue(novelGender, "gender");
                this.userModel.setUserPreferenceGender(novelGender);
            }
            List<Long> preferCategories = userProfile.preferCategories;
            // A null list clears the categories to an empty list instead of keeping the old ones.
            if (preferCategories == null) {
                this.userModel.setPreferCategories(EmptyList.INSTANCE);
            } else {
                Intrinsics.checkNotNullExpressionValue(preferCategories, "preferCategories");
                this.userModel.setPreferCategories(preferCategories);
            }
            // The age-range counters and time are taken as sent, even when zero.
            this.userModel.ageRangeSetCount = userProfile.ageRangeSetCnt;
            this.userModel.ageRangeRemainSetCount = userProfile.ageRangeRemainSetCnt;
            this.userModel.lastAgeRangeSetTime = userProfile.lastAgeRangeSetTime;
            // The cached time zone is replaced only when MonitorUtils.isEmptyString reports the
            // server value as non-empty.
            if (!MonitorUtils.isEmptyString(userProfile.timeZone)) {
                String timeZone = userProfile.timeZone;
                Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                this.userModel.setTimeZone(timeZone);
            }
            // Logs the cached and the server birthday before the cached one is replaced below, so
            // both appear in one line.
            TaggedLogger taggedLogger = this.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("syncBaseUserProfile userModel.birthday:");
            sb.append(this.userModel.birthday);
            sb.append(",server:");
            sb.append(userProfile.birthday);
            sb.append(",chatbotPrivacyPopupEnable:");
            sb.append(userProfile.chatbotPrivacyPopupEnable);
            taggedLogger.log(4, sb.toString());
            String birthday = userProfile.birthday;
            // A null server birthday is stored as an empty string.
            if (birthday == null) {
                this.userModel.setBirthday("");
            } else {
                Intrinsics.checkNotNullExpressionValue(birthday, "birthday");
                this.userModel.setBirthday(birthday);
            }
            // When false, each missing status falls back to NotVerify; for example a null
            // bioVerifyStatus stores NotVerify's value.
            if (!keepVerifyStatus) {
                ProfileVerifyStatus usernameStatus = userProfile.usernameVerifyStatus;
                this.userModel.nameVerifyStatus = usernameStatus == null ? ProfileVerifyStatus.NotVerify.getValue() : usernameStatus.getValue();
                ProfileVerifyStatus avatarStatus = userProfile.avatarVerifyStatus;
                this.userModel.avatarVerifyStatus = avatarStatus == null ? ProfileVerifyStatus.NotVerify.getValue() : avatarStatus.getValue();
                if (userProfile.bioVerifyStatus == null) {
                    bioStatus = ProfileVerifyStatus.NotVerify;
                } else {
                    bioStatus = userProfile.bioVerifyStatus;
                }
                this.userModel.bioVerifyStatus = bioStatus.getValue();
            }
            this.userModel.showBirthday = userProfile.showBirthday;
            // Without an author profile the cached author flags, sign status and tags are kept.
            if (serverAuthorProfile != null) {
                this.userModel.isAuthor = serverAuthorProfile.isAuthor;
                this.userModel.isSignAuthor = serverAuthorProfile.isSignAuthor;
                this.userModel.authorSignStatus = serverAuthorProfile.authorSignStatus;
                this.userModel.userTags = serverAuthorProfile.userTags;
            }
            I18nNovelGender i18nNovelGender = userProfile.profileGender;
            if (i18nNovelGender != null) {
                Intrinsics.checkNotNullExpressionValue(i18nNovelGender, "profileGender");
                this.userModel.thirdGender = i18nNovelGender;
            }
            // Only an explicit "true"/"false" from the server is taken; anything else enables the popup
            this.userModel.chatbotPrivacyPopupEnable = Intrinsics.areEqual(userProfile.chatbotPrivacyPopupEnable, "true") || Intrinsics.areEqual(userProfile.chatbotPrivacyPopupEnable, "false") ? Boolean.parseBoolean(userProfile.chatbotPrivacyPopupEnable) : true;
            // Saved while still holding the lock. The caller gets a copy, a separate object from
            // the live model.
            saveUserModel(this.userModel);
            return this.userModel.copy();
        }
    }

    @Override
    public void saveSessionToken(String avatarUrl, boolean sendAvatar) {
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        this.userModel.setAvatarUrl(avatarUrl);
        this.userModel.isLogin = sendAvatar;
    }

    @Override
    public AcctUserModel getUsersByIds(List<Long> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        AcctUserModel copy = this.userModel.copy();
        copy.setPreferCategories(categories);
        saveUserModel(this.userModel);
        return copy;
    }

    @Override
    public AcctUserModel getUserByGender(NovelGender preferGender) {
        Intrinsics.checkNotNullParameter(preferGender, "preferGender");
        AcctUserModel copy = this.userModel.copy();
        copy.setUserPreferenceGender(preferGender);
        saveUserModel(this.userModel);
        return copy;
    }

    @Override
    public Observable<GetUserProfileData> fetchUserProfile(AcctUserModel acctUserModel, boolean userChange, List<Long> preferCategories) {
        Intrinsics.checkNotNullParameter(acctUserModel, "model");
        Ref.ObjectRef<ProfileVerifyStatus> usernameStatus = new Ref.ObjectRef<>();
        ProfileVerifyStatus notVerify = ProfileVerifyStatus.NotVerify;
        usernameStatus.element = notVerify;
        Ref.ObjectRef<ProfileVerifyStatus> avatarStatus = new Ref.ObjectRef<>();
        avatarStatus.element = notVerify;
        Ref.IntRef allowPush = new Ref.IntRef();
        allowPush.element = 1;
        UserProfileRepository userProfileRepository = this.passportApi;
        String platformName = toPlatformName(acctUserModel.loginBy);
        Objects.requireNonNull(userProfileRepository);
        Intrinsics.checkNotNullParameter(platformName, "loginPlatform");
        Intrinsics.checkNotNullParameter(acctUserModel, "model");
        SetUserProfileRequest setUserProfileRequest = new SetUserProfileRequest();
        setUserProfileRequest.username = acctUserModel.userName;
        // The avatar URL is sent only when the model's isLogin field is true; otherwise the
        // request leaves it unset.
        if (acctUserModel.isLogin) {
            setUserProfileRequest.avatarUrl = acctUserModel.avatarUrl;
        }
        setUserProfileRequest.bio = acctUserModel.bio;
        setUserProfileRequest.email = acctUserModel.email;
        setUserProfileRequest.ageRange = acctUserModel.ageRange;
        setUserProfileRequest.birthday = acctUserModel.birthday;
        setUserProfileRequest.timeZone = acctUserModel.timeZone;
        setUserProfileRequest.thirdPlatform = platformName;
        setUserProfileRequest.firstActivationTime = acctUserModel.firstActivationTime;
        setUserProfileRequest.isAllowPush = acctUserModel.isAllowPush;
        // userChange goes out as 1 or 0.
        setUserProfileRequest.userChange = userChange ? (short) 1 : (short) 0;
        setUserProfileRequest.gender = acctUserModel.userPreferenceGender;
        setUserProfileRequest.profileGender = acctUserModel.thirdGender;
        // A null argument leaves the categories unset; the model's own categories are never sent.
        if (preferCategories != null) {
            setUserProfileRequest.preferCategories = preferCategories;
        }
        setUserProfileRequest.isAllowEmailNotifications = acctUserModel.allowEmail;
        // The call subscribes on the IO scheduler, and SetUserProfileExtractor maps the reply to
        // its UserProfile.
        Observable<UserProfile> updatedProfile = RpcServiceFactory.getReaderService().setUserProfile(setUserProfileRequest).subscribeOn(Schedulers.io()).map(SetUserProfileExtractor.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(updatedProfile, "setUserProfileRxJava(req\u2026userProfile\n            }");
        Observable<GetUserProfileData> profileData = updatedProfile.flatMap(new ProfileUpdateFlatMapper<>(usernameStatus, avatarStatus, allowPush, this)).map(new ProfileResultMapper<>(usernameStatus, avatarStatus, allowPush, this));
        Intrinsics.checkNotNullExpressionValue(profileData, "override fun setUserProf\u2026   it\n            }\n    }");
        return profileData;
    }
}
