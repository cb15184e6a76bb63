/*
 * Handles the guide's close icon: the click is recorded with ClickAgent and the dialog is
 * dismissed, with no analytics event and no widget action, unlike AddWidgetClickListener.
 */
package app.widget.guide;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class CloseClickListener implements View.OnClickListener {
    public final AddWidgetGuideDialog dialog;

    public CloseClickListener(AddWidgetGuideDialog addWidgetGuideDialog) {
        this.dialog = addWidgetGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.dialog.dismiss();
    }
}
