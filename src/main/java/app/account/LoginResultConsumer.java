/*
 * Handles the cancel-closure result. On success it completes login with the returned user info and
 * login type, shows the success toast and, if asked, finishes the activity. Otherwise it shows the
 * result's message as a toast.
 */
package app.account;

import android.app.Activity;

import app.account.result.UserInfoResult;
import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class LoginResultConsumer<T> implements Consumer {
    public final AccountManager2 userSession;
    public final int loginType;
    public final boolean finishOnSuccess;
    public final Activity activity;
    public LoginResultConsumer(AccountManager2 userSession, int loginType, boolean finishOnSuccess, Activity activity) {
        this.userSession = userSession;
        this.loginType = loginType;
        this.finishOnSuccess = finishOnSuccess;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        UserInfoResult result = (UserInfoResult) value;
        if (result.isSuccess()) {
            AccountManager2.onLoginSuccess$default(this.userSession, result.userInfo, this.loginType, null, null, 12);
            ToastUtils.showResToast(R.string.login_succeed_toast);
            if (this.finishOnSuccess) {
                Activity it = this.activity;
                // A null activity is allowed: the login and toast still happen, and nothing is
                // finished.
                if (it != null) {
                    it.finish();
                }
            }
        } else {
            // On failure the session is left untouched, and the server's text is shown as-is
            // rather than a resource string.
            ToastUtils.showTextToast(result.message);
        }

    }
}
