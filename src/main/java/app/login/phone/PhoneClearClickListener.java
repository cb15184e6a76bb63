/*
 * Clears the phone number field when its view is clicked, after recording the click with
 * ClickAgent.
 */
package app.login.phone;

import android.view.View;
import android.widget.EditText;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneClearClickListener implements View.OnClickListener {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public PhoneClearClickListener(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        EditText editText = this.this$0.loginPhoneInputText;
        if (editText != null) {
            // Setting null text empties the field.
            editText.setText((CharSequence) null);
        } else {
            // If the input was never bound, throws an UninitializedPropertyAccessException naming
            // it.
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
    }
}
