/*
 * After each edit of the phone input, refreshes the fragment's input state. It then switches the
 * field between its filled and empty looks and stores the current text in
 * LoginStateHolder.lastLoginType. Null and empty text take the same path: smaller text and no
 * clear button.
 */
package app.login.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.login.phone.account.LoginStateHolder;

import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTextWatcher implements TextWatcher {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    @Override
    public void afterTextChanged(Editable editable) {
        LoginPhoneNumFragment loginPhoneNumFragment = this.this$0;
        int i = LoginPhoneNumFragment.initialCode;
        // Input state is refreshed first, before the size, the button or the stored text change.
        loginPhoneNumFragment.refreshInputState();
        String text = null;
        // Both a null and a zero-length editable count as empty.
        if (!(editable == null || editable.length() == 0)) {
            EditText phoneInput = this.this$0.loginPhoneInputText;
            if (phoneInput != null) {
                // Unit 1 is sp. Non-empty input shows at 18sp with the clear button visible;
                // empty input shows at 14sp.
                phoneInput.setTextSize(1, 18.0f);
                View clearButton = this.this$0.loginPhoneInputClearBtn;
                if (clearButton != null) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputClearBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
        } else {
            EditText phoneInput = this.this$0.loginPhoneInputText;
            if (phoneInput != null) {
                phoneInput.setTextSize(1, 14.0f);
                View clearButton = this.this$0.loginPhoneInputClearBtn;
                if (clearButton != null) {
                    // Hides the clear button without keeping its space.
                    clearButton.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputClearBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
        }
        // A null editable stores null, while an emptied field stores the empty string.
        if (editable != null) {
            text = editable.toString();
        }
        // Stored on every edit, so it always holds the latest text, including partial numbers.
        LoginStateHolder.lastLoginType = text;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PhoneTextWatcher(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }
}
