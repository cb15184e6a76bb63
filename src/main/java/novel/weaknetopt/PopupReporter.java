/*
 * Sends popup_click events for the auto_switch_network popup, with clicked_content set to open or
 * close from the boolean.
 */
package novel.weaknetopt;

import analytics.event.Params;
import app.report2.ReportManager;
import app.util2.AppUtils;

public final class PopupReporter {
    public PopupReporter() {
    }

    public final void reportClick(boolean open) {
        Params reportExtra = AppUtils.newPairEntry("popup_type", "auto_switch_network");
        reportExtra.put("clicked_content", open ? "open" : "close");
        ReportManager.reportEvent("popup_click", reportExtra);
    }
}
