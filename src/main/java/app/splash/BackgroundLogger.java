/*
 * Reports an analytics event on each foreground or background switch, naming the page the user was
 * on. Both methods read the last activity from ActivityRecordManager and test it in a fixed order.
 * Entering the foreground sends launch_log_hot with a type, and leaving sends leave_app_backend
 * with a position. Page names are compared with Intrinsics.areEqual, which accepts null, so an
 * activity that is null or not an AbsActivity matches no name and falls to the last branch.
 */
package app.splash;

import android.app.Activity;

import app.activity.ActivityRecordManager;
import app.lifecycle2.AppLifecycleMonitor;
import app.report2.PageRecorder;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLogger implements AppLifecycleMonitor.ForegroundStateListener {
    @Override
    public void onEnterForeground() {
        Activity activity = ActivityRecordManager.getInstance().getLastActivity();
        boolean activityIsAbsActivity = activity instanceof AbsActivity;
        AbsActivity absActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
        String pageName = absActivity != null ? absActivity.getPageName() : null;
        if (Intrinsics.areEqual(pageName, "AudioPlay_Activity")) {
            AppUtils.putPairAndSend("type", "player", "launch_log_hot");
        } else if (activity instanceof BookDetailActivity) {
            AppUtils.putPairAndSend("type", "page", "launch_log_hot");
        } else {
            AbsActivity readerCheckActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
            if (Intrinsics.areEqual(readerCheckActivity != null ? readerCheckActivity.getPageName() : null, "Reader_Activity")) {
                AppUtils.putPairAndSend("type", "reader", "launch_log_hot");
            } else {
                // Covers a null last activity, any activity that is not an AbsActivity, and any
                // other page name.
                AppUtils.putPairAndSend("type", "others", "launch_log_hot");
            }
        }
    }

    @Override
    public void onEnterBackground() {
        Activity activity = ActivityRecordManager.getInstance().getLastActivity();
        boolean activityIsAbsActivity = activity instanceof AbsActivity;
        AbsActivity absActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
        String activityPageName = absActivity != null ? absActivity.getPageName() : null;
        String str = null;
        if (Intrinsics.areEqual(activityPageName, "AudioPlay_Activity")) {
            AppUtils.putPairAndSend("position", "player", "leave_app_backend");
        } else {
            AbsActivity detailCheckActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
            if (Intrinsics.areEqual(detailCheckActivity != null ? detailCheckActivity.getPageName() : null, "Reader_Detail_Activity")) {
                AppUtils.putPairAndSend("position", "detail", "leave_app_backend");
            } else {
                AbsActivity readerCheckActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
                if (Intrinsics.areEqual(readerCheckActivity != null ? readerCheckActivity.getPageName() : null, "Reader_Activity")) {
                    AppUtils.putPairAndSend("position", "reader", "leave_app_backend");
                } else if (activity instanceof MainFragmentActivity) {
                    AppUtils.putPairAndSend("position", ((MainFragmentActivity) activity).currentTabName(), "leave_app_backend");
                } else {
                    // Last resort: the position is the tab_name extra of the page record carried
                    // by the activity's intent, with an empty-string default. It stays null when
                    // the activity is not an AbsActivity or has no record, and the event is still
                    // sent.
                    AbsActivity tabActivity = activityIsAbsActivity ? (AbsActivity) activity : null;
                    if (tabActivity != null) {
                        PageRecorder pageRecordFromIntent = app.player.callback.AppUtils.getPageRecordFromIntent(tabActivity);
                        if (pageRecordFromIntent != null) {
                            String anyAs = pageRecordFromIntent.getExtraAs("tab_name", "");
                            str = anyAs;
                        }
                    }
                    AppUtils.putPairAndSend("position", str, "leave_app_backend");
                }
            }
        }
    }
}
