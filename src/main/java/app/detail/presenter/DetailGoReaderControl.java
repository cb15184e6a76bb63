/*
 * Decides whether the reader opens right away or waits on an account step. tryOpenReader opens at
 * once unless the page came from the "leave_app_coin_recommend" source, the user is logged out and
 * no navigation has happened yet. In that case it stores the open and fallback actions, navigates
 * on the main thread and subscribes to account changes. onPrivacyChanged later ends the wait in
 * one of three ways: it runs the open action, runs the fallback, or finishes the activity.
 */
package app.detail.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.image.LogUtils2;
import app.navigation.AppNavigator;
import app.user.api.PrivacyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DetailGoReaderControl implements PrivacyCallback {
    public boolean hasNavigated;
    /**
     * Marks a deferred open as pending; profile results arriving without it are ignored.
     */
    public boolean awaitingProfile;
    public Function0<Unit> pendingOpenReader;
    public Function0<Unit> fallbackAction;
    /**
     * Lets invokeFallback run the fallback at most once; volatile makes the write visible to other
     * threads.
     */
    public volatile boolean finished;
    public final Activity activity;
    public final Bundle arguments;

    public DetailGoReaderControl(Activity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }

    public final boolean isFromExitAppDialog() {
        String enterFrom = arguments != null ? arguments.getString("enterFromPage") : null;
        return Intrinsics.areEqual(enterFrom, "leave_app_coin_recommend");
    }

    public final void invokeFallback() {
        if (finished) return;
        finished = true;
        Function0<Unit> action = fallbackAction;
        if (action != null) action.invoke();
    }

    /**
     * Returns true when the reader opened directly and false when opening was deferred. fallback
     * may be null, and then a later fallback does nothing.
     */
    public final boolean tryOpenReader(Function0<Unit> openReaderMethod, Function0<Unit> fallback) {
        Intrinsics.checkNotNullParameter(openReaderMethod, "openReaderMethod");

        boolean isFromExitAppDialog = isFromExitAppDialog();
        boolean isLogin = AccountManager2.INSTANCE.getInstance().isLoggedIn();
        LogUtils2.debugLogAlt("DetailGoReaderControl", "tryOpenReader: isFromExitAppDialog = " + isFromExitAppDialog +
                ", isLogin = " + isLogin + ", " + hasNavigated);

        boolean shouldAwaitProfile = !hasNavigated && isFromExitAppDialog && !isLogin;

        if (shouldAwaitProfile) {
            pendingOpenReader = openReaderMethod;
            fallbackAction = fallback;
            awaitingProfile = true;

            // hasNavigated is set only once the posted navigation has run on the main looper. The
            // listener is registered after it, so account events are handled from then on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    AppNavigator.openWithDefaults(AppNavigator.INSTANCE, activity, null, true, "leave_app_coin_recommend", true, null, 10001, 34);
                    hasNavigated = true;
                    AccountDelegate.INSTANCE.addListener(DetailGoReaderControl.this);
                }
            });
            return false;
        } else {
            openReaderMethod.invoke();
            return true;
        }
    }

    @Override
    public void onPrivacyChanged(Boolean loginStatusChange, Boolean ageChange, Boolean preferCategoryChange, Boolean preferGenderChange, Boolean thirdGenderChange, boolean isLoginAction, boolean isUpdateProfileAction, Boolean isSuccess, boolean flag) {
        // Any callback while logged out ends the wait: the listener is removed and the fallback
        // runs.
        if (!AccountManager2.INSTANCE.getInstance().isLoggedIn()) {
            AccountDelegate.INSTANCE.removeListener(this);
            invokeFallback();
            return;
        }
        // A login result keeps the listener registered, so the profile result that follows still
        // decides the outcome.
        if (isLoginAction) {
            LogUtils2.debugLogAlt("DetailGoReaderControl", "onUserProfileChange: login result callback");
        } else {
            LogUtils2.debugLogAlt("DetailGoReaderControl", "onUserProfileChange: get profile result callback");
            AccountDelegate.INSTANCE.removeListener(this);
            if (!awaitingProfile) return;
            // A failed or null result falls back, a successful result for a minor closes the
            // activity, and otherwise the stored reader action runs.
            if (!Intrinsics.areEqual(isSuccess, Boolean.TRUE)) {
                invokeFallback();
            } else if (AccountManager2.getInstance().isMinor()) {
                Activity act = activity;
                if (act != null) {
                    act.finish();
                }
            } else {
                Function0<Unit> pending = pendingOpenReader;
                if (pending != null) pending.invoke();
            }
        }
    }
}
