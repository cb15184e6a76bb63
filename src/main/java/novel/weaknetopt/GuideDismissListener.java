/*
 * Dismiss callback for the guide dialog that reports a popup_pass event, but only when the dialog
 * closed without a button click, as when the five-second timer or the back key closes it.
 */
package novel.weaknetopt;

import android.app.Dialog;

import analytics.event.Params;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class GuideDismissListener implements WifiGuideDialog.DismissCallback {
    @Override
    public void onDismissed(Dialog dialog, boolean clicked) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (!clicked) {
            Params reportExtra = new Params();
            reportExtra.put("popup_type", "auto_switch_network");
            ReportManager.reportEvent("popup_pass", reportExtra);
        }
    }
}
