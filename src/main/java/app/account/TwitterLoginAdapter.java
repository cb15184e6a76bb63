/*
 * A platform login adapter for Twitter that turns the SDK's login results into app actions. An
 * error is logged with the response's error, passed to AccountManager2's error handling with the
 * value 4, and reported as a failed login. A success stores the user info through AccountManager2
 * with the same value 4, shows a toast, and reports the result under this adapter's source. It
 * then closes the activity if asked to and calls the auth callback.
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

public final class TwitterLoginAdapter extends PlatformLoginAdapter {
    public final boolean flag;
    public final boolean finishOnSuccess;
    public final LoginManager2.AuthCallback callback;
    public final Activity activity;
    public final String source;

    public TwitterLoginAdapter(Activity activity, String source, boolean flag, boolean finishOnSuccess, LoginManager2.AuthCallback authCallback) {
        super(activity, "1426", "twitter");
        this.activity = activity;
        this.source = source;
        this.flag = flag;
        this.finishOnSuccess = finishOnSuccess;
        this.callback = authCallback;
    }

    @Override
    public void onLoginError(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        LogUtils2.errorLogAlt("LoginManager", "twitter onLoginError:" + response.error);
        AccountManager2 helper = AccountManager2.INSTANCE;
        AccountManager2.handleLoginError$default(AccountManager2.getInstance(), this.activity, response, 4, false, 8);
        // A failure is reported under the fixed source "my" rather than this.source, carrying the
        // response's error.
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, "my", "twitter", false, this.flag, response.error, null, null, null, 224);
    }

    @Override
    public void onLoginSuccess(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        LogUtils2.errorLogAlt("LoginManager", "twitter onLoginSuccess:" + response.userInfo.getRawJson());
        AccountManager2 helper = AccountManager2.INSTANCE;
        // Passes 4, the same value the error path uses.
        AccountManager2.onLoginSuccess$default(AccountManager2.getInstance(), response.userInfo, 4, null, null, 12);
        ToastUtils.showResToast(R.string.login_succeed_toast);
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, this.source, "twitter", true, this.flag, null, null, null, null, 240);
        // If the activity is null, finishing is skipped, but the callback below still runs.
        if (this.finishOnSuccess) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
        // Only the success path calls onComplete; an error never reaches the callback.
        LoginManager2.AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onComplete();
        }
    }
}
