/*
 * Holds process-wide account state in static fields and passes profile and login changes on to
 * listeners. The static initializer opens a private preferences cache and builds the profile
 * repository and the account manager on top of it. It then copies the login flag, age range,
 * preferred gender, preferred categories and third gender from the manager's user model, so later
 * changes can be found by comparing against these copies. updateUserInfo$default starts a profile
 * fetch whose consumers report the result to the single listener field. Account listeners hear of
 * login changes through notifyAccountChanged, and privacy callbacks are kept in a separate set.
 */
package app.account;

import android.content.SharedPreferences;

import app.user.api.PrivacyCallback;
import app.user.api.UserProfileCallback;
import app.user.repo.UserProfileRepository;
import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.user.model.AcctUserModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDelegate {
    /**
     * Handle of the latest profile fetch. When flag is true and this handle is still live, no
     * second fetch is started.
     */
    public static Disposable subscription;
    /**
     * The single receiver of fetched profiles and fetch errors; the consumers skip the call while
     * it is null.
     */
    public static UserProfileCallback listener;
    public static final AccountDelegate INSTANCE = new AccountDelegate();
    public static final AccountDelegate instance = INSTANCE;
    /** Told when the login state changes (a login or a logout). */
    public static final CopyOnWriteArraySet<AccountListener> accountListeners = new CopyOnWriteArraySet<>();
    public static final String[] TAGS = {"AcctManager"};
    public static final SharedPreferences prefs;
    public static final UserProfileRepository repository;
    public static final AccountManager3 accountManager;
    /**
     * Privacy callbacks told of profile field changes. Because the set is copy-on-write, a loop
     * over it sees a snapshot, so adding or removing a callback during a notification is allowed.
     */
    public static final CopyOnWriteArraySet<PrivacyCallback> listeners;
    /**
     * Cached login state, compared with the manager's current value to tell whether a login or a
     * logout happened.
     */
    public static boolean isLoggedIn;
    public static AgeRange ageRange;
    public static NovelGender gender;
    public static List<Long> preferCategories;
    public static I18nNovelGender thirdGender;

    static {
        SharedPreferences preferences = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "acct_user_info_cache");
        // Kotlin null check that throws if the preferences lookup returned null, so prefs is never
        // null afterwards.
        Intrinsics.checkNotNullExpressionValue(preferences, "getPrivate(\n        Base\u2026CCT_USER_INFO_CACHE\n    )");
        prefs = preferences;
        repository = new UserProfileRepository();
        accountManager = new AccountManager3(repository, prefs);
        listeners = new CopyOnWriteArraySet<>();
        // These copies must be taken after accountManager is built, because they read its state.
        isLoggedIn = accountManager.isLogin();
        AcctUserModel acctUserModel = accountManager.userModel;
        ageRange = acctUserModel.ageRange;
        gender = acctUserModel.userPreferenceGender;
        preferCategories = acctUserModel.preferCategories;
        thirdGender = acctUserModel.thirdGender;
    }

    /** The profile calls, as the profile settings screen reaches them (after repository is set). */
    public static final UserProfileRepository passportApi = repository;

    /**
     * Only mask bit 2 matters: with it set the tag is "AccountDelegate", otherwise null is passed;
     * the tag argument is ignored either way.
     */
    public static void logInfo$default(AccountDelegate accountDelegate, String message, String tag, int mask) {
        LogUtils2.infoLogAlt((mask & 2) != 0 ? "AccountDelegate" : null, message);
    }

    /** Fetches the user profile again, with every argument at its default. */
    public static void refreshUserInfo() {
        // Mask 7 sets all three bits, so retryOnError is false, retryCount is a new
        // AtomicInteger(3) and flag is false; with flag false a new fetch always starts.
        refreshUserInfo$default(INSTANCE, false, null, false, 7);
    }

    /**
     * Forwards everything unchanged, so the same mask rules apply.
     */
    public static void refreshUserInfo$default(AccountDelegate accountDelegate, boolean retryOnError, AtomicInteger retryCount, boolean flag, int mask) {
        updateUserInfo$default(accountDelegate, retryOnError, retryCount, flag, mask);
    }

    // Bits of mask select the default value of the matching argument.
    public static void updateUserInfo$default(AccountDelegate accountDelegate, boolean retryOnError, AtomicInteger retryCount, boolean flag, int mask) {
        if ((mask & 1) != 0) {
            retryOnError = false;
        }
        if ((mask & 2) != 0) {
            retryCount = new AtomicInteger(3);
        }
        if ((mask & 4) != 0) {
            flag = false;
        }
        // Throws if the mask leaves bit 2 clear and the caller passed a null counter.
        Intrinsics.checkNotNullParameter(retryCount, "retryCount");
        Disposable disposable = subscription;
        // Example: with flag true and a subscription that is not yet disposed, nothing happens;
        // with flag false the stored handle is always replaced by a new fetch.
        if (disposable == null || disposable.isDisposed() || !flag) {
            // Results are observed on the io scheduler, so both consumers run off the main thread.
            subscription = repository.fetchUserProfile().observeOn(Schedulers.io()).subscribe(UserProfileSuccessConsumer.INSTANCE, new UserProfileErrorConsumer(retryOnError, retryCount, flag));
        }
    }

    public static void addListener(PrivacyCallback privacyCallback) {
        Intrinsics.checkNotNullParameter(privacyCallback, "listener");
        // Set semantics: adding the same callback twice keeps only one entry.
        listeners.add(privacyCallback);
    }

    public interface AccountListener {
        void onAccountChanged();
    }

    /**
     * Unlike the static privacy overload, this is an instance method, reached through INSTANCE.
     */
    public void addListener(AccountListener accountListener) {
        accountListeners.add(accountListener);
    }

    /** Tells the account listeners that the login state changed. */
    public static void notifyAccountChanged() {
        // Loops over a snapshot of the set, so a listener that removes itself inside
        // onAccountChanged does not break the loop.
        for (AccountListener accountListener : accountListeners) {
            accountListener.onAccountChanged();
        }
    }

    public static void removeListener(PrivacyCallback privacyCallback) {
        Intrinsics.checkNotNullParameter(privacyCallback, "listener");
        // Removing a callback that is not in the set does nothing.
        listeners.remove(privacyCallback);
    }
}
