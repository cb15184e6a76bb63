/*
 * Closes the share panel when its close view is tapped. It reports the click, dismisses the
 * dialog, then runs the dialog's dismissHandler if one is set, so the handler runs only after the
 * panel is dismissed.
 */
package app.share;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class SharePanelCloseListener implements View.OnClickListener {
    public final SharePanelDialog sharePanel;

    public SharePanelCloseListener(SharePanelDialog sharePanel) {
        this.sharePanel = sharePanel;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        sharePanel.dismiss();
        DismissCallback dismissHandler = sharePanel.dismissHandler;
        if (dismissHandler != null) {
            dismissHandler.onDismissed();
        }
    }
}
