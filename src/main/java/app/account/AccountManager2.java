package app.account;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.api.LogoutDisposer;
import app.account.api.LogoutEmitter;
import app.image.TaggedLogger;
import app.image.ThreadUtils;
import app.image.ToastUtils;
import app.image.ValueHolder;
import app.user.api.UserSession;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.UserProfile;
import com.fenrivel.novel.user.model.AcctUserModel;
import ebooks.reader.mytopia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The signed-in user as the pages see it: ids, age, gender, categories and push state read from the
 * account model that AccountManager3 keeps in "acct_user_info_cache", plus login, logout and
 * profile updates. Every change that the server must know goes through setUserProfile, and every
 * change of the model is announced to AccountDelegate's listeners.
 */
public final class AccountManager2 {
    public static final TaggedLogger LOG = new TaggedLogger("AcctManager");
    public static final AccountManager2 INSTANCE = new AccountManager2();
    public static final AccountManager2 instance = INSTANCE;

    /** Email check results, as EmailItem reads them. */
    public static final int EMAIL_UNKNOWN = 1000, EMAIL_NONE = 1001, EMAIL_UNVERIFIED = 1002, EMAIL_VERIFIED = 1003;

    /** The session store; the account model and its preferences. */
    public UserSession userModelModifyApi;
    /** The last email check result, 1000 until one is made. */
    public int emailCheckStatus = EMAIL_UNKNOWN;
    private boolean userInfoReady;

    /**
     * Profile changes report here. The three names are one callback: implement any one of them.
     */
    public interface ProfileCallback {
        default void onSuccess(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
            onProfileUpdated(userModel, nameVerifyStatus, avatarVerifyStatus);
        }

        default void onProfileUpdated(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
            onUserUpdated(userModel, nameVerifyStatus, avatarVerifyStatus);
        }

        default void onUserUpdated(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
            onProfileModified(userModel, nameVerifyStatus, avatarVerifyStatus);
        }

        default void onProfileModified(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
        }

        void onError(int code, String message);
    }

    private AccountManager2() {
        this.userModelModifyApi = AccountDelegate.accountManager;
        AccountDelegate.addListener(new UserProfileUpdateListener());
        AccountDelegate.listener = new UserProfileRefreshCallback(this);
    }

    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    public static AccountManager2 instance() {
        return INSTANCE;
    }

    public static AccountManager2 getAccount() {
        return INSTANCE;
    }

    public static AccountManager2 getAccountService() {
        return INSTANCE;
    }

    private AccountManager3 store() {
        return AccountDelegate.accountManager;
    }

    private AcctUserModel model() {
        return store().userModel;
    }

    // --- ids and times ---

    public String getUserIdString() {
        return String.valueOf(model().userId);
    }

    public String getUserId() {
        return getUserIdString();
    }

    public long getUserIdValue() {
        return model().userId;
    }

    /** The first activation time in seconds. */
    public long getUserId2() {
        return model().firstActivationTime;
    }

    public long getActivateTime() {
        return model().firstActivationTime;
    }

    public long getActivationTime() {
        return model().firstActivationTime;
    }

    /** When the account's age was first set, in seconds. */
    public long getUserCreateTime() {
        return model().ageDate;
    }

    public long getLastAgeModifyTime() {
        return model().lastAgeRangeSetTime;
    }

    public int getAgeRemainCount() {
        return model().ageRangeRemainSetCount;
    }

    // --- login state ---

    public boolean isLoggedIn() {
        return store().isLogin();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isUserLogin() {
        return isLoggedIn();
    }

    /** Set once the profile has been read from the server in this run. */
    public boolean isUserInfoReady() {
        return userInfoReady;
    }

    public boolean isWriter() {
        return model().isAuthor;
    }

    public boolean isPhoneBound() {
        return model().loginBy == 7;
    }

    public boolean isEmailBound() {
        return !TextUtils.isEmpty(model().email);
    }

    public boolean isDefaultAvatar() {
        return model().isDefaultAvatar;
    }

    public boolean isDefaultName() {
        return model().isDefaultUserName;
    }

    // --- profile values ---

    public AccountManager3 getUserInfo() {
        return store();
    }

    public AcctUserModel getUserModel() {
        return store().getAcctUser();
    }

    public SharedPreferences getSharedPreferences() {
        return store().getPreferences();
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    public String getUserName() {
        return model().userName;
    }

    public String getUserName2() {
        return getUserName();
    }

    public String getAccountName() {
        String email = model().email;
        return TextUtils.isEmpty(email) ? getUserName() : email;
    }

    public String getAvatarUrl() {
        return model().avatarUrl;
    }

    public String getUserAvatar() {
        return getAvatarUrl();
    }

    public String getUserToken() {
        return getAvatarUrl();
    }

    public String getUserEmail() {
        String email = model().email;
        return email == null ? "" : email;
    }

    public String getUserEmail2() {
        return getUserEmail();
    }

    public String getUserBirthday() {
        String birthday = model().birthday;
        return birthday == null ? "" : birthday;
    }

    public String getUserBirthday2() {
        return getUserBirthday();
    }

    /** The user's time zone, the device's when the profile has none. */
    public String getTimeZone() {
        String zone = model().timeZone;
        return TextUtils.isEmpty(zone) ? TimeZone.getDefault().getID() : zone;
    }

    public String getUserPhone() {
        return getTimeZone();
    }

    public AgeRange getAgeRange() {
        AgeRange ageRange = model().ageRange;
        return ageRange == null ? AgeRange.Unknown : ageRange;
    }

    /** Under 18 by the age range the user gave. */
    public boolean isMinor() {
        AgeRange ageRange = getAgeRange();
        return ageRange == AgeRange.Between_13_15 || ageRange == AgeRange.Between_16_17;
    }

    public boolean isUnder18() {
        return isMinor();
    }

    public NovelGender getGender() {
        return model().userPreferenceGender;
    }

    public List<Long> getCategories() {
        List<Long> categories = model().preferCategories;
        return categories == null ? new ArrayList<>() : new ArrayList<>(categories);
    }

    public int getAllowPush() {
        return model().isAllowPush;
    }

    /** The withdraw red dot shows until the user opens the withdraw entry. */
    public boolean isWithdrawRedDotShown() {
        return getSharedPreferences().getBoolean("key_withdraw_red_dot_" + getUserIdString(), true);
    }

    /** True until the reading history's first load from the service clears "key_bookshelf_first_load". */
    public boolean isBookshelfFirstLoad() {
        return getSharedPreferences().getBoolean("key_bookshelf_first_load", true);
    }

    public void markSynced() {
        getSharedPreferences().edit().putBoolean("key_bookshelf_first_load", false).apply();
    }

    public void markHistoryFetched() {
        getSharedPreferences().edit().putBoolean("key_history_fetched_" + getUserIdString(), true).apply();
    }

    // --- profile changes, all sent with setUserProfile ---

    public void setPreferCategories(List<Long> categories) {
        AcctUserModel model = model();
        model.setPreferCategories(categories == null ? new ArrayList<>() : new ArrayList<>(categories));
        store().saveUserModel(model);
    }

    public void setCategoriesProfile(List<Long> categories, ProfileCallback callback) {
        AcctUserModel user = store().getAcctUser();
        user.setPreferCategories(categories == null ? new ArrayList<>() : new ArrayList<>(categories));
        updateUserModel(user, false, false, callback, categories, UpdateReason.CategorySelect);
    }

    /** Saves the categories and calls back with the result of the profile request. */
    public void getCategoryPreference(List<Long> categories, ProfileCallback callback) {
        setPreferCategories(categories);
        setCategoriesProfile(categories, callback);
    }

    public void setProfilePelneFen(AcctUserModel user, ProfileCallback callback) {
        updateUserModel(user, false, false, callback, null, UpdateReason.PelneFenSelect);
    }

    public void setAllowPush(short allowPush, ProfileCallback callback) {
        AcctUserModel user = store().getAcctUser();
        user.isAllowPush = allowPush;
        updateUserModel(user, false, false, callback, null, UpdateReason.AllowPush);
    }

    /** Sends the profile set up in the first-launch pages (age, gender, categories). */
    public void setFirstLaunchProfile() {
        AcctUserModel user = store().getAcctUser();
        updateUserModel(user, true, false, null, user.preferCategories, UpdateReason.FirstLaunch);
    }

    public void updateUserProfile(AcctUserModel user, boolean userChange) {
        updateUserModel(user, userChange, false, null, null, UpdateReason.ModifyUserInfo);
    }

    public void updateUserProfile(AcctUserModel user, ProfileCallback callback, UpdateReason reason) {
        updateUserModel(user, false, false, callback, null, reason);
    }

    /**
     * Sends user to the server; on success the stored model takes the server's profile and the
     * listeners hear of the change, and callback gets the result either way.
     */
    public void updateUserModel(AcctUserModel user, boolean userChange, boolean keepVerifyStatus, ProfileCallback callback, List<Long> categories, UpdateReason reason) {
        LOG.log(4, "updateUserModel reason=%s", reason);
        store().fetchUserProfile(user, userChange, categories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    AcctUserModel updated = syncUserProfile(data.userProfile, data.authorProfile, keepVerifyStatus);
                    postUserProfileChange(false, true, Boolean.TRUE, Boolean.FALSE, getAllowPush() == 1);
                    if (callback != null) {
                        callback.onSuccess(updated == null ? getUserModel() : updated, ProfileVerifyStatus.NotVerify, ProfileVerifyStatus.NotVerify);
                    }
                }, error -> {
                    LOG.log(6, "updateUserModel error: %s", error);
                    new ModifyUserResultTask(error, callback, null, null, null, this).onEmpty();
                });
    }

    public static void updateUserModelWithDefaults(AccountManager2 manager, AcctUserModel user, boolean userChange, boolean keepVerifyStatus, ProfileCallback callback, List<Long> categories, UpdateReason reason, int mask) {
        if ((mask & 2) != 0) {
            userChange = false;
        }
        if ((mask & 4) != 0) {
            keepVerifyStatus = false;
        }
        if ((mask & 16) != 0) {
            categories = null;
        }
        if ((mask & 32) != 0) {
            reason = UpdateReason.Unknown;
        }
        manager.updateUserModel(user, userChange, keepVerifyStatus, callback, categories, reason);
    }

    /** Takes the server's profile into the stored model; null when there was none. */
    public AcctUserModel syncUserProfile(UserProfile userProfile, AuthorProfile authorProfile, boolean keepVerifyStatus) {
        if (authorProfile != null) {
            store().authorProfile = authorProfile;
        }
        if (userProfile == null) {
            return null;
        }
        AcctUserModel updated = store().updateUserProfile(userProfile, authorProfile, keepVerifyStatus);
        userInfoReady = true;
        return updated;
    }

    /** Fetches the profile from the server; true when the error was dealt with here. */
    public boolean handleProfileLoadError(Throwable error, Object extra) {
        LOG.log(6, "profile load error: %s", error);
        return !isLoggedIn();
    }

    /** Reads the profile again, hands it to AccountDelegate's listener and answers the email check result. */
    public Observable<Integer> refreshUserInfo() {
        return AccountDelegate.repository.fetchUserProfile().map(ProfileCacheMapper.INSTANCE).map(data -> checkEmailStatus());
    }

    public Observable<GetUserProfileData> refreshProfile() {
        return AccountDelegate.repository.fetchUserProfile().doOnNext(data -> syncUserProfile(data.userProfile, data.authorProfile, false));
    }

    public Observable<Integer> getEmailCheckStatus() {
        return Observable.fromCallable(this::checkEmailStatus);
    }

    private int checkEmailStatus() {
        AcctUserModel model = model();
        emailCheckStatus = TextUtils.isEmpty(model.email) ? EMAIL_NONE : model.emailVerified ? EMAIL_VERIFIED : EMAIL_UNVERIFIED;
        return emailCheckStatus;
    }

    public void refreshUserProfile(boolean userChange, UpdateReason reason) {
        AcctUserModel user = store().getAcctUser();
        updateUserModel(user, userChange, false, null, null, reason);
    }

    public static void refreshUserProfile$default(AccountManager2 manager, boolean userChange, UpdateReason reason, int mask) {
        if ((mask & 1) != 0) {
            userChange = false;
        }
        manager.refreshUserProfile(userChange, reason);
    }

    public static void updateUserInfo(AccountManager2 manager, boolean userChange, UpdateReason reason, int mask) {
        refreshUserProfile$default(manager, userChange, reason, mask);
    }

    // --- change notices ---

    /** The listeners hear of the change on the main thread (PrivacyCallback), also when a profile fetch answers off it. */
    public void postUserProfileChange(boolean isLoginAction, boolean isUpdateProfileAction, Boolean isSuccess, Boolean needUpdateThirdGender, boolean flag) {
        ProfileChangeNotifier notifier = new ProfileChangeNotifier(needUpdateThirdGender, isLoginAction, isUpdateProfileAction, isSuccess, flag);
        if (ThreadUtils.isMainThread()) {
            notifier.invoke();
        } else {
            ThreadUtils.runOnMainThread(notifier::invoke);
        }
    }

    public static void notifyUserInfoChanged$default(AccountManager2 manager, boolean isLoginAction, boolean isUpdateProfileAction, Boolean isSuccess, Boolean needUpdateThirdGender, boolean flag, int mask) {
        if ((mask & 4) != 0) {
            isSuccess = null;
        }
        if ((mask & 8) != 0) {
            needUpdateThirdGender = null;
        }
        manager.postUserProfileChange(isLoginAction, isUpdateProfileAction, isSuccess, needUpdateThirdGender, flag);
    }

    /** Tells the listeners that the login state changed. */
    public void notifyAccountChange(boolean isLoginAction) {
        postUserProfileChange(isLoginAction, false, Boolean.TRUE, Boolean.TRUE, getAllowPush() == 1);
    }

    // --- login and logout ---

    /** Records the signed-in user, sends the profile up and tells the listeners. */
    public static void onLoginSuccess(AccountManager2 manager, IBDAccountUserEntity user, int loginBy, Boolean allowEmail, Function0<Unit> onDone, int mask) {
        if ((mask & 4) != 0) {
            allowEmail = null;
        }
        if ((mask & 8) != 0) {
            onDone = null;
        }
        if (user == null) {
            LOG.log(6, "onLoginSuccess without user, loginBy=%s", loginBy);
            return;
        }
        LOG.log(4, "onLoginSuccess uid=%s loginBy=%s", user.userId, loginBy);
        manager.userModelModifyApi.onAccountUserUpdated(user, loginBy, allowEmail);
        manager.store().saveUserModel(manager.model());
        manager.notifyAccountChange(true);
        manager.refreshUserProfile(true, UpdateReason.UpdateAfterLogin);
        if (onDone != null) {
            onDone.invoke();
        }
    }

    public static void onLoginSuccess$default(AccountManager2 manager, IBDAccountUserEntity user, int loginBy, Boolean allowEmail, Function0<Unit> onDone, int mask) {
        onLoginSuccess(manager, user, loginBy, allowEmail, onDone, mask);
    }

    /**
     * A failed login leaves the session as it was; it is logged with the platform's code and, unless silent, told to
     * the user: the response's message, else the app's login failed toast.
     */
    public void handleLoginError(Activity activity, UserApiResponse response, int loginBy, boolean silent) {
        LOG.log(6, "login error loginBy=%s error=%s", loginBy, response == null ? null : response.error);
        if (silent) {
            return;
        }
        if (response != null && !TextUtils.isEmpty(response.errorMsg)) {
            ToastUtils.showTextToast(response.errorMsg);
        } else {
            ToastUtils.showResToast(R.string.login_failed_toast);
        }
    }

    public static void handleLoginError$default(AccountManager2 manager, Activity activity, UserApiResponse response, int loginBy, boolean silent, int mask) {
        if ((mask & 8) != 0) {
            silent = false;
        }
        manager.handleLoginError(activity, response, loginBy, silent);
    }

    /** Drops the session's cookie state: the stored model keeps no token, so the user is reset. */
    public void clearSessionCookie() {
        store().clearSession();
    }

    /** Logs out at the account service, then clears the local user and tells the listeners. */
    public Completable logout(String reason) {
        ValueHolder holder = new ValueHolder();
        return Single.create(new LogoutEmitter(holder, reason))
                .doFinally(new LogoutDisposer(holder))
                .doOnSuccess(result -> {
                    LOG.log(4, "logout %s code=%s", reason, ((app.account.result.BaseResult) result).code);
                    if (((app.account.result.BaseResult) result).isSuccess()) {
                        store().clearUserData();
                        userInfoReady = false;
                        emailCheckStatus = EMAIL_UNKNOWN;
                        notifyAccountChange(false);
                    }
                })
                .ignoreElement();
    }

    static boolean isDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
