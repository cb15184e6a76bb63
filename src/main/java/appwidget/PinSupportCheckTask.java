/*
 * Observer named for the pin-support check that, when onEmpty fires, logs the device model
 * together with the helper's paused flag and reports an auto_pin_widget_support event.
 */
package appwidget;

import android.os.Build;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;

public final class PinSupportCheckTask extends FallbackObserver<String> {
    public final AppWidgetHelper manager;

    public PinSupportCheckTask(AppWidgetHelper appWidgetHelper) {
        super("pinAppWidgetSupportedCheckTask");
        this.manager = appWidgetHelper;
    }

    @Override
    public void onEmpty() {
        LogUtils2.infoLogAlt("AppWidgetMgr", AppUtils.newBuilderWithText("auto pin widget, ").append(Build.MODEL).append(" support = ").append(this.manager.paused).toString());
        // The value sent as support_auto_pin is the helper's paused flag read at this moment, so
        // it follows the latest activity pause or resume.
        boolean support = this.manager.paused;
        Params params = new Params();
        params.put("support_auto_pin", support);
        ReportManager.reportEvent("auto_pin_widget_support", params);
    }
}
