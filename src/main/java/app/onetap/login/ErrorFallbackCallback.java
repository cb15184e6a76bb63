/*
 * Error callback that OneTapLogin.get attaches to a One Tap request. It never intercepts a
 * successful request, so the prompt can launch. On any request error it opens the login page with
 * the request's tracking parameters and login source, unless a login page is already on top.
 */
package app.onetap.login;

import app.account.LoginSourceType;
import app.activity.ActivityRecordManager;
import app.navigation.AppNavigator;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.mine.HalfLoginActivity;
import com.fenrivel.novel.pages.mine.LoginActivity;

public final class ErrorFallbackCallback extends OneTapLogin.LoginCallback {
    public final OneTapLogin.LoginRequest $args;
    public final AbsActivity $this_apply;
    public final LoginSourceType $this_updateSourceIfEmpty;
    public final OneTapLogin this$0;

    @Override
    public boolean shouldIntercept() {
        // Returning false lets ShowUiSuccessListener go on to launch the One Tap UI instead of
        // dropping the result.
        return false;
    }

    @Override
    public void onError(int code, String message) {
        // Falls back to the login page unless a login page is already on top.
        if (!(ActivityRecordManager.getInstance().getCurrentActivity() instanceof LoginActivity)
                && !(ActivityRecordManager.getInstance().getCurrentActivity() instanceof HalfLoginActivity)) {
            // The error code and message are not passed on; only the current top activity decides
            // whether to navigate.
            AppNavigator.openLogin$default(AppNavigator.INSTANCE, this.$this_apply, this.$args.trackParams, false, null, false, this.$this_updateSourceIfEmpty, 0, 92);
        }
    }

    public ErrorFallbackCallback(OneTapLogin.LoginRequest loginRequest, OneTapLogin oneTapLogin, AbsActivity absActivity, LoginSourceType loginSourceType) {
        this.$args = loginRequest;
        this.this$0 = oneTapLogin;
        this.$this_apply = absActivity;
        this.$this_updateSourceIfEmpty = loginSourceType;
    }
}
