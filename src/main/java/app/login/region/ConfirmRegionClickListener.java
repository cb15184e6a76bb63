/*
 * Confirms the region picked in the area-code dialog. The chosen area goes to the dialog's select
 * listener, if one is set. Its country code is saved to shared preferences, and then the dialog is
 * dismissed.
 */
package app.login.region;

import android.content.SharedPreferences;
import android.view.View;

import app.common.CommonUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.widget.AreaCodePickerDialog;

public final class ConfirmRegionClickListener implements View.OnClickListener {
    public final AreaCodePickerDialog dialog;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        AreaCodePickerDialog pickerDialog = this.dialog;
        AreaCodePickerDialog.OnAreaCodeSelectListener listener = pickerDialog.selectListener;
        if (listener != null) {
            listener.onAreaCodeSelected(pickerDialog.selectedArea);
        }
        // remember the chosen region for the next phone login
        SharedPreferences.Editor editor = CommonUtils.getSharedPreferences(this.dialog.getContext(), "sp_phone_login_cache_id").edit();
        // This throws if selectedArea or its locale is null. apply() writes the preference
        // asynchronously, so the dismiss on the next line does not wait for the write.
        editor.putString("phone_login_cached_region", this.dialog.selectedArea.locale.getCountry()).apply();
        this.dialog.dismiss();
    }

    public ConfirmRegionClickListener(AreaCodePickerDialog dialog) {
        this.dialog = dialog;
    }
}
