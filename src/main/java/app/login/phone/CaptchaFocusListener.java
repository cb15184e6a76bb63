/*
 * Whenever its view loses focus, asks the captcha fragment to refocus the code input; gaining
 * focus does nothing, so focus keeps coming back to the code field.
 */
package app.login.phone;

import android.view.View;

import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

public final class CaptchaFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public CaptchaFocusListener(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            LoginCaptchaFragment.requestInputFocus(this.this$0);
        }
    }
}
