/*
 * Zero-argument action that finishes a quick login after reactivation. It captures the captcha
 * fragment and the failed quick-login response, and on invoke passes both to onQuickLoginSuccess
 * with true. CaptchaQuickLoginCallback builds it for error 1075 and gives it to the reactivation
 * dialog listener.
 */
package app.login.phone;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickLoginSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final /* synthetic */ LoginCaptchaFragment this$0;
    /**
     * Response from the failed attempt, kept for reuse on invoke.
     */
    public final /* synthetic */ MobileApiResponse<QuickLoginQueryObj> $response;

    public QuickLoginSuccessAction(LoginCaptchaFragment loginCaptchaFragment, MobileApiResponse<QuickLoginQueryObj> mobileApiResponse) {
        super(0);
        this.this$0 = loginCaptchaFragment;
        this.$response = mobileApiResponse;
    }

    @Override
    public Unit invoke() {
        LoginCaptchaFragment loginCaptchaFragment = this.this$0;
        MobileApiResponse<QuickLoginQueryObj> mobileApiResponse = this.$response;
        int i = LoginCaptchaFragment.DEFAULT_CODE;
        loginCaptchaFragment.onQuickLoginSuccess(mobileApiResponse, true);
        return Unit.INSTANCE;
    }
}
