/*
 * Click handler for a login response that carries a cancel token for a pending account closure.
 * Clicking asks the passport manager to cancel the closure with that token and the login type. The
 * result is handled on the main thread by LoginResultConsumer, with LoginErrorConsumer for
 * failures. The session, login type, finish flag and activity are only passed on to the result
 * consumer.
 */
package app.account;

import android.app.Activity;
import android.view.View;

import app.account.api.PassportManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.sdk.account.api.call.UserApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final AccountManager2 userSession;
    public final int loginType;
    public final UserApiResponse response;
    public final boolean finishOnSuccess;
    public final Activity activity;
    public LoginClickListener(UserApiResponse response, int loginType, AccountManager2 userSession, boolean finishOnSuccess, Activity activity) {
        this.response = response;
        this.loginType = loginType;
        this.userSession = userSession;
        this.finishOnSuccess = finishOnSuccess;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hands the click to the APM agent before any request is made.
        ClickAgent.onClick(view);
        PassportManager passportManager = PassportManager.getInstance();
        String cancelToken = this.response.mCancelToken;
        // A null cancel token throws here, so no cancel request is sent.
        Intrinsics.checkNotNullExpressionValue(cancelToken, "response.mCancelToken");
        // The result is observed on the main thread because the consumers show toasts and may
        // finish the activity.
        passportManager.cancelCloseAccount(cancelToken, this.loginType).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginResultConsumer(this.userSession, this.loginType, this.finishOnSuccess, this.activity), LoginErrorConsumer.INSTANCE);

    }
}
