/*
 * Shows the soft keyboard for the phone number input when run; AreaCodeSelectHandler posts it 300
 * ms after an area code is picked.
 */
package app.login.phone;

import android.widget.EditText;

import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputShowKeyboardRunnable implements Runnable {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public PhoneInputShowKeyboardRunnable(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    public final void run() {
        EditText editText = this.this$0.loginPhoneInputText;
        if (editText != null) {
            AppUtils.showKeyboard(editText);
        } else {
            // If the input was never bound, throws an UninitializedPropertyAccessException naming
            // the field, and no keyboard is shown.
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
    }
}
