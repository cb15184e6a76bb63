/*
 * Opens the area-code picker when its view is clicked. It builds an AreaCodePickerDialog on the
 * fragment's context and gives it an AreaCodeSelectHandler, which writes the chosen code back into
 * the same fragment. It then shows the dialog and hides the soft keyboard.
 */
package app.login.phone;

import android.content.Context;
import android.view.View;

import app.player.callback.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;
import com.fenrivel.novel.pages.mine.phone.widget.AreaCodePickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCodeClickListener implements View.OnClickListener {
    /**
     * Fragment whose context, activity and views the click acts on.
     */
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public AreaCodeClickListener(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        LoginPhoneNumFragment loginPhoneNumFragment = this.this$0;
        int i = LoginPhoneNumFragment.initialCode;
        Context context = loginPhoneNumFragment.getContext();
        // With no context, as when the fragment is not attached, the click does nothing beyond the
        // ClickAgent record.
        if (context != null) {
            AreaCodePickerDialog areaCodePickerDialog = new AreaCodePickerDialog(context);
            AreaCodeSelectHandler areaCodeSelectHandler = new AreaCodeSelectHandler(loginPhoneNumFragment);
            Intrinsics.checkNotNullParameter(areaCodeSelectHandler, "callback");
            // The handler is stored straight on the dialog's field; it is the only path by which a
            // pick reaches the fragment.
            areaCodePickerDialog.selectListener = areaCodeSelectHandler;
            areaCodePickerDialog.show();
            AppUtils.hideKeyboardForActivity(loginPhoneNumFragment.getActivity());
        }
    }
}
