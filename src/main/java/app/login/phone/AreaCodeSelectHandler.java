/*
 * Takes the region picked in the area-code dialog and shows its code as "+<code>" in the
 * fragment's area-code label. It then posts a PhoneInputShowKeyboardRunnable to the fragment's
 * main handler, to run 300 ms later.
 */
package app.login.phone;

import android.annotation.SuppressLint;
import android.widget.TextView;

import app.login.phone.region.RegionInfo;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;
import com.fenrivel.novel.pages.mine.phone.widget.AreaCodePickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCodeSelectHandler implements AreaCodePickerDialog.OnAreaCodeSelectListener {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public AreaCodeSelectHandler(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onAreaCodeSelected(RegionInfo regionInfo) {
        Intrinsics.checkNotNullParameter(regionInfo, "item");
        TextView textView = this.this$0.loginPhoneAreaCodeTv;
        if (textView != null) {
            // Example: a phoneAreaCode of 44 becomes the label text "+44".
            textView.setText(AppUtils.newBuilderWithChar('+').append(regionInfo.phoneAreaCode).toString());
            LoginPhoneNumFragment loginPhoneNumFragment = this.this$0;
            // Posted with a delay rather than run now, so the keyboard request runs on a later
            // pass of the main handler's queue.
            loginPhoneNumFragment.mainHandler.postDelayed(new PhoneInputShowKeyboardRunnable(loginPhoneNumFragment), 300L);
            return;
        }
        // If the label was never bound, this throws an UninitializedPropertyAccessException naming
        // it, and no keyboard request is scheduled.
        Intrinsics.throwUninitializedPropertyAccessException("loginPhoneAreaCodeTv");
        throw null;
    }
}
