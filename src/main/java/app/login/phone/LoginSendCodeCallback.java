/*
 * Receives the result of sending a captcha for login. Success only reports the send step. Failure
 * reports it with the SDK error code, then passes the response and code to the fragment's
 * handleLoginError.
 */
package app.login.phone;

import app.login.phone.stats.LoginEventTracker;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

public final class LoginSendCodeCallback extends SendCodeCallback {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public LoginSendCodeCallback(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public void onError(MobileApiResponse<SendCodeQueryObj> response, int errorCode) {
        // Only errorCode is reported; the detail fields stay null, unlike the verify callbacks,
        // which read them from the response.
        LoginEventTracker.reportStepFailure$default(LoginEventTracker.instance, "captcha", "login", "send_captcha", errorCode, null, null, null, null, 240);
        // Reporting runs before handleLoginError, so the failure is recorded whatever the handling
        // does.
        LoginCaptchaFragment.handleLoginError(this.this$0, response, errorCode);
    }

    @Override
    public void onSuccess(MobileApiResponse<SendCodeQueryObj> response) {
        LoginEventTracker.instance.reportStepSuccess("captcha", "login", "send_captcha");
    }
}
