/*
 * As a Runnable, focuses the captcha code input and then toggles the soft keyboard for it.
 */
package app.login.phone;

import android.widget.EditText;

import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusCaptchaInputRunnable implements Runnable {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public FocusCaptchaInputRunnable(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public final void run() {
        EditText editText = this.this$0.verifyCodeInput;
        if (editText != null) {
            // Focus comes first, so the keyboard toggle targets the field that now holds focus.
            editText.requestFocus();
            EditText editText2 = this.this$0.verifyCodeInput;
            if (editText2 != null) {
                AppUtils.toggleKeyboardForView(editText2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("captchaInputText");
                throw null;
            }
        } else {
            // If the input was never bound, throws an UninitializedPropertyAccessException naming
            // it, before touching focus or the keyboard.
            Intrinsics.throwUninitializedPropertyAccessException("captchaInputText");
            throw null;
        }
    }
}
