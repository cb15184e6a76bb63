/*
 * Click handler that passes the click to ClickAgent and then closes the area-code picker dialog
 * without reporting any selection.
 */
package app.login.region;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.widget.AreaCodePickerDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AreaCodePickerDialog dialog;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        dialog.dismiss();
    }

    public DismissClickListener(AreaCodePickerDialog dialog) {
        this.dialog = dialog;
    }
}
