/*
 * Contract for the signed-in user's session: lifecycle hooks, access to the account model,
 * per-field profile setters, preference-backed persistence, and lookups that return an
 * AcctUserModel. fetchUserProfile returns a reactive stream rather than a value, so its result
 * arrives only through a subscriber. updateUserProfile takes the server's user and author profiles
 * and returns an account model.
 */
package app.user.api;

import android.content.SharedPreferences;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.rpc.model.UserProfile;
import com.fenrivel.novel.user.model.AcctUserModel;

import io.reactivex.Observable;

import java.util.List;

public interface UserSession {
    // --- Initialization and Lifecycle ---
    void clearSession();
    /**
     * Paired with clearSession above; the interface does not fix an order between them.
     */
    void initSession();
    // --- Account and Profile Getters ---
    AcctUserModel getAcctUser();
    // --- Account and Profile Update ---
    void onAccountUserUpdated(
            final IBDAccountUserEntity iBDAccountUserEntity,
            int updateFlags,
            Boolean clearDbCache
    );
    /**
     * Because an Observable is returned, nothing is guaranteed to run until it is subscribed; the
     * auto-login flag and following ids travel with the account model.
     */
    Observable<GetUserProfileData> fetchUserProfile(AcctUserModel acctUserModel, boolean isAutoLogin, List<Long> followingIds);
    void setUserName(final String newName);
    void setUserBirthday(final String birthday);
    void setI18nGender(final I18nNovelGender gender);
    void setAgeRange(final AgeRange ageRange);
    void setGender(final NovelGender gender);
    /**
     * The list can replace what getFollowingIds on UserInfo reports; null handling is left to
     * implementations.
     */
    void setFollowingIds(final List<Long> followingIds);
    void setLastActiveTime(long lastActiveTime);

    void setRegisterTime(long registerTime);

    void setUserAvatar(String avatar);

    // --- Persistence (Get/Save) ---
    SharedPreferences getPreferences();

    /**
     * The sync flag lets the caller choose how the token is written; the interface states no
     * default.
     */
    void saveSessionToken(final String token, final boolean sync);
    // Getters by specific properties
    AcctUserModel getUsersByIds(List<Long> unmodifiableSet);

    /**
     * Returns a single model, not a list, even though the lookup is by gender.
     */
    AcctUserModel getUserByGender(NovelGender userGender);

    /**
     * 更新用户资料
     *
     * @param userProfile 用户资料
     * @param authorProfile 作家资料
     */
    AcctUserModel updateUserProfile(UserProfile userProfile, AuthorProfile authorProfile, boolean isAutoLogin);

    /**
     * Separate from clearSession, and the interface does not say how the two differ.
     */
    void clearUserData();
}
