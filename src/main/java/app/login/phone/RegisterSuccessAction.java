/*
 * Zero-argument action that finishes a signup after reactivation. It holds the captcha fragment
 * and the failed register response, and on invoke passes both to handleLoginSuccess, the same call
 * SignupRegisterCallback makes on direct success.
 */
package app.login.phone;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.RegisterQueryObj;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final /* synthetic */ LoginCaptchaFragment this$0;
    /**
     * Register response captured when error 1075 arrived.
     */
    public final /* synthetic */ MobileApiResponse<RegisterQueryObj> $response;

    public RegisterSuccessAction(LoginCaptchaFragment loginCaptchaFragment, MobileApiResponse<RegisterQueryObj> mobileApiResponse) {
        super(0);
        this.this$0 = loginCaptchaFragment;
        this.$response = mobileApiResponse;
    }

    @Override
    public Unit invoke() {
        LoginCaptchaFragment.handleLoginSuccess(this.this$0, this.$response);
        return Unit.INSTANCE;
    }
}
