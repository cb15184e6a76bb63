/*
 * Records each click on its view with ClickAgent, then asks the captcha fragment to put focus back
 * on its code input.
 */
package app.login.phone;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

public final class CaptchaClickListener implements View.OnClickListener {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public CaptchaClickListener(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        LoginCaptchaFragment.requestInputFocus(this.this$0);
    }
}
