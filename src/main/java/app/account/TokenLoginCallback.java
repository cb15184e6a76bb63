/*
 * Receives the result of a token login call and routes it to LoginManager2's one-tap success or
 * error handler, passing along the source, tag, flag and activity it was built with. A failure is
 * logged with the response's error before the error handler runs.
 */
package app.account;

import android.app.Activity;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TokenLoginCallback extends AbsApiCall {
    public final Activity activity;
    public final boolean flag;
    public final LoginManager2 manager;
    public final String source;
    public final String tag;

    public TokenLoginCallback(LoginManager2 loginManager, String source, String tag, boolean flag, Activity activity) {
        this.manager = loginManager;
        this.source = source;
        this.tag = tag;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseApiResponse baseApiResponse) {
        // Unchecked cast: the SDK must deliver a UserApiResponse here, or a ClassCastException is
        // thrown.
        UserApiResponse response = (UserApiResponse) baseApiResponse;
        Intrinsics.checkNotNullParameter(response, "response");
        // The return keeps a successful response from also running the error path.
        if (response.success) {
            LoginManager2.onOneTapLoginSuccess(this.manager, this.source, this.tag, this.flag, response);
            return;
        }
        LogUtils2.infoLogAlt("LoginManager", AppUtils.newBuilderWithText("loginWithToken err, error:").append(response.error).toString());
        LoginManager2.onOneTapLoginError(this.manager, this.activity, this.source, this.tag, this.flag, response);
    }
}
