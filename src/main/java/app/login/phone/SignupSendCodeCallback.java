/*
 * Receives the result of sending a captcha for signup. Success reports the send step under the
 * signup action. Failure reports it with only the SDK error code, then passes the response and
 * code to the fragment's handleLoginError, as LoginSendCodeCallback does.
 */
package app.login.phone;

import app.login.phone.stats.LoginEventTracker;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

public final class SignupSendCodeCallback extends SendCodeCallback {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public SignupSendCodeCallback(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public void onError(MobileApiResponse<SendCodeQueryObj> response, int errorCode) {
        // The detail fields stay null; only errorCode is recorded for this step.
        LoginEventTracker.reportStepFailure$default(LoginEventTracker.instance, "captcha", "signup", "send_captcha", errorCode, null, null, null, null, 240);
        LoginCaptchaFragment.handleLoginError(this.this$0, response, errorCode);
    }

    @Override
    public void onSuccess(MobileApiResponse<SendCodeQueryObj> response) {
        LoginEventTracker.instance.reportStepSuccess("captcha", "signup", "send_captcha");
    }
}
