/*
 * A platform login adapter for TikTok that turns the SDK's login results into app actions. An
 * error is logged, passed to AccountManager2's error handling with the value 5, and reported as a
 * failed login. A success stores the user info through AccountManager2 with the same value 5,
 * shows a toast, and reports the result under this adapter's source. It then closes the activity
 * if asked to and calls the auth callback.
 */
package app.account;

import android.app.Activity;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.mine.LoginReporter;
import app.util2.AppUtils;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.platform.PlatformLoginAdapter;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class TiktokLoginAdapter extends PlatformLoginAdapter {
    public final boolean flag;
    public final boolean finishOnSuccess;
    public final LoginManager2.AuthCallback callback;
    public final Activity activity;
    public final String source;

    public TiktokLoginAdapter(Activity activity, String source, boolean flag, boolean finishOnSuccess, LoginManager2.AuthCallback authCallback) {
        super(activity, "undefine", "tiktok");
        this.activity = activity;
        this.source = source;
        this.flag = flag;
        this.finishOnSuccess = finishOnSuccess;
        this.callback = authCallback;
    }

    @Override
    public void onLoginError(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        StringBuilder builder = new StringBuilder("tiktok onLoginError:");
        builder.append(response.mDetailErrorCode);
        builder.append('(');
        LogUtils2.errorLogAlt("LoginManager", AppUtils.appendAndBuild(builder, response.mDetailErrorMsg, ')'));
        AccountManager2 helper = AccountManager2.INSTANCE;
        AccountManager2.handleLoginError$default(AccountManager2.getInstance(), this.activity, response, 5, false, 8);
        // A failure is reported under the fixed source "my" rather than this.source, carrying the
        // detailed error code.
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, "my", "tiktok", false, this.flag, response.mDetailErrorCode, null, null, null, 224);
    }

    @Override
    public void onLoginSuccess(UserApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The success line uses the error log level; it records the raw user JSON.
        LogUtils2.errorLogAlt("LoginManager", "tiktok onLoginSuccess:" + response.userInfo.getRawJson());
        AccountManager2 helper = AccountManager2.INSTANCE;
        // Passes 5, the same value the error path uses, so both outcomes go to AccountManager2
        // with one platform value.
        AccountManager2.onLoginSuccess$default(AccountManager2.getInstance(), response.userInfo, 5, null, null, 12);
        ToastUtils.showResToast(R.string.login_succeed_toast);
        LoginReporter.reportLoginResult$default(LoginReporter.INSTANCE, this.source, "tiktok", true, this.flag, null, null, null, null, 240);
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
