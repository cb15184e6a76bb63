/*
 * Click listener that reports the tapped view to the click-tracking agent and then dismisses the
 * manual guide dialog it was built with.
 */
package app.widget.guide;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.desktopwidget.guide.ManualAddWidgetGuideDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final ManualAddWidgetGuideDialog dialog;

    public DialogDismissListener(ManualAddWidgetGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        dialog.dismiss();
    }
}
