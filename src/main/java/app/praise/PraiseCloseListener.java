/*
 * Close-icon handler for the praise dialog. It records the click, reports "popup_click" with
 * content "close", and dismisses without calling the PraiseCallback.
 */
package app.praise;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class PraiseCloseListener implements View.OnClickListener {
    public final PraiseDialog dialog;

    public PraiseCloseListener(PraiseDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        PraiseDialog.reportClick(this.dialog, "close");
        this.dialog.dismiss();
    }
}
