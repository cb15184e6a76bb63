/*
 * Requests focus for the phone number input when run; PhoneFocusListener posts it with a 500 ms
 * delay.
 */
package app.login.phone;

import android.widget.EditText;

import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputFocusRunnable implements Runnable {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public PhoneInputFocusRunnable(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    public final void run() {
        EditText editText = this.this$0.loginPhoneInputText;
        if (editText != null) {
            editText.requestFocus();
        } else {
            // If the input was never bound, throws an UninitializedPropertyAccessException naming
            // the field.
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
    }
}
