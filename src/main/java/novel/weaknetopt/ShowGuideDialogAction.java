/*
 * Task posted when the app returns to the foreground with a guide pending. It shows the guide
 * dialog over the most recently recorded activity and wires its open, close and dismiss handlers.
 * It then reports the show and records the time and a running display count in preferences. When
 * no activity is recorded, nothing happens, and that includes the report and the counters.
 */
package novel.weaknetopt;

import android.app.Activity;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.image.LogUtils2;
import app.report2.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowGuideDialogAction extends Lambda implements Function0 {
    public static final ShowGuideDialogAction INSTANCE = new ShowGuideDialogAction();

    public ShowGuideDialogAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LogUtils2.infoLog("WeakNetOptManager", "showGuideDialog");
        Activity lastActivity = ActivityRecordManager.getInstance().getLastActivity();
        // Without an activity there is no window to attach the dialog to, so the show, the report
        // and both preference writes are skipped. The foreground listener clears the pending flag
        // regardless, so the guide is not retried.
        if (lastActivity != null) {
            WifiGuideDialog wifiGuideDialog = new WifiGuideDialog(lastActivity);
            GuideCloseListener guideCloseListener = GuideCloseListener.INSTANCE;
            Intrinsics.checkNotNullParameter(guideCloseListener, "listener");
            wifiGuideDialog.closeClickListener = guideCloseListener;
            GuideOpenListener guideOpenListener = GuideOpenListener.INSTANCE;
            Intrinsics.checkNotNullParameter(guideOpenListener, "listener");
            wifiGuideDialog.openClickListener = guideOpenListener;
            GuideDismissListener guideDismissListener = new GuideDismissListener();
            Intrinsics.checkNotNullParameter(guideDismissListener, "listener");
            // The handlers are fields read later by the dialog's own button and dismiss listeners,
            // so they must be set before show().
            wifiGuideDialog.dismissCallback = guideDismissListener;
            wifiGuideDialog.show();
            Params reportExtra = new Params();
            reportExtra.put("popup_type", "auto_switch_network");
            ReportManager.reportEvent("popup_show", reportExtra);
            WeakNetOptManager.INSTANCE.getPreferences().edit().putLong("wifi_lte_last_guide_time", System.currentTimeMillis()).apply();
            // A missing count reads as 0, so the first show stores 1, and a count of 4 becomes 5.
            int i = WeakNetOptManager.INSTANCE.getPreferences().getInt("wifi_lte_guide_display_count", 0);
            WeakNetOptManager.INSTANCE.getPreferences().edit().putInt("wifi_lte_guide_display_count", i + 1).apply();
        }
        return Unit.INSTANCE;
    }
}
