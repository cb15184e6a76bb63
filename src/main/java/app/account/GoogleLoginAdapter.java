/*
 * Receives the outcome of a Google login started by LoginManager2.loginWithGoogle. A success is
 * recorded with AccountManager2, confirmed by a toast and reported, after which the activity may
 * be finished. A failure goes to AccountManager2's error handling and is reported with its error
 * code.
 */
package app.account;

import android.app.Activity;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.mine.LoginReporter;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.platform.PlatformLoginAdapter;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleLoginAdapter extends PlatformLoginAdapter {
    public final Activity activity;
    public final boolean finishOnSuccess;
    public final boolean reportAsMine;
    public final String sourcePage;

    public GoogleLoginAdapter(Activity activity, String sourcePage, boolean reportAsMine, boolean finishOnSuccess) {
        // The base adapter gets the Google platform id and name; LoginManager2 sends the same pair
        // in both token-login SSO calls.
        super(activity, "1425", "google");
        this.activity = activity;
        this.sourcePage = sourcePage;
        this.reportAsMine = reportAsMine;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onLoginError(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        LogUtils2.errorLogAlt("LoginManager", "google onLoginError:" + response.error);
        AccountManager2 instance = AccountManager2.getInstance();
        // Type 2 marks this as the Google path in AccountManager2; mask 8 defaults the fourth
        // argument, false.
        AccountManager2.handleLoginError$default(instance, this.activity, response, 2, false, 8);
        // The error report uses the fixed source "my" and defaults the last three arguments
        // through mask 224.
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, "my", "google", false, this.reportAsMine, response.error, null, null, null, 224);
    }

    @Override
    public void onLoginSuccess(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        LogUtils2.errorLogAlt("LoginManager", "google onLoginSuccess:" + response.userInfo.getRawJson());
        AccountManager2 instance = AccountManager2.getInstance();
        // Mask 12 sets bits 2 and 3, so both trailing nulls take their defaults.
        AccountManager2.onLoginSuccess$default(instance, response.userInfo, 2, null, null, 12);
        ToastUtils.showResToast(R.string.login_succeed_toast);
        // Mask 240 leaves the error argument and the three after it at their defaults.
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, this.sourcePage, "google", true, this.reportAsMine, null, null, null, null, 240);
        // Finishing needs both the flag and a non-null activity.
        if (this.finishOnSuccess) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
