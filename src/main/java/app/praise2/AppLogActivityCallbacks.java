/*
 * Times page visits for AppLog. Resume stores the current page, as its class name and activity
 * hash code, in appLog.U, stores its start time in appLog.V, and sends a PAGE_START message. Pause
 * matches the activity against U, computes the visit length in whole seconds from V, and sends a
 * PAGE_END message carrying a PageDuration. Messages are only sent when AppLog.m returns a ready
 * instance, but Clock.lastActiveTime is refreshed either way.
 */
package app.praise2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;

import app.common.CommonUtils;
import novel.stats.core.applog.event.PageDuration;
import novel.stats.core.session.SessionTracker;
import novel.stats.core.session.time.Clock;
import app.util2.AppUtils;

public final class AppLogActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Records the class name of the most recently created activity in the static AppLog.t_2.
        AppLog.t_2 = activity.getClass().getName();
        String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String name = activity.getClass().getName();
        int hashCode = activity.hashCode();
        if (!TextUtils.isEmpty(name)) {
            AppLog appLog = AppLog.m(activity);
            if (appLog != null && appLog.isReady) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.e_2 resumedPage = appLog.U;
                // A mismatch means this pause belongs to an activity other than the last one
                // resumed, or no resume was recorded. V is then set 1010 ms back, so the duration
                // below comes out as exactly 1 second.
                if (resumedPage == null || resumedPage.a != hashCode) {
                    CommonUtils.logWarn("unmatched onPause: " + name + " " + (resumedPage != null ? resumedPage.b : "(null)"));
                    appLog.V = currentTimeMillis - 1010;
                }
                // Clearing U lets the next resume tell a normal sequence from a missing pause.
                appLog.U = null;
                // Elapsed time is truncated to whole seconds with a floor of 1. For example, 2500
                // ms gives 2, and 400 ms gives 0, which is raised to 1.
                int i = (int) ((currentTimeMillis - appLog.V) / 1000);
                if (i <= 0) {
                    i = 1;
                }
                appLog.V = currentTimeMillis;
                CommonUtils.logVerbose("onPause " + i + " " + name);
                PageDuration pageDuration = new PageDuration();
                pageDuration.pageName = name;
                pageDuration.duration = i;
                AppLog.b_2 appLogMessage = new AppLog.b_2(AppLog.c.PAGE_END);
                appLogMessage.b = pageDuration;
                appLogMessage.c = currentTimeMillis;
                appLog.e(appLogMessage);
            }
            SessionTracker sessionTracker = SessionTracker.INSTANCE;
            Object clock = Clock.INSTANCE;
            Clock.lastActiveTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = activity.getClass().getName();
        int hashCode = activity.hashCode();
        if (!TextUtils.isEmpty(name)) {
            // AppLog.u receives the last resumed page name even when no ready AppLog instance
            // exists.
            AppLog.u = name;
            String.valueOf(System.currentTimeMillis());
            AppLog.e_2 resumedPage = new AppLog.e_2(name, hashCode);
            AppLog appLog = AppLog.m(activity);
            if (appLog != null && appLog.isReady) {
                // A non-null U means the previous page never paused; it is only warned about and
                // then overwritten.
                if (appLog.U != null) {
                    CommonUtils.logWarn(AppUtils.newBuilderWithText("onPause not call on ").append(appLog.U.b).toString());
                }
                long currentTimeMillis = System.currentTimeMillis();
                appLog.V = currentTimeMillis;
                appLog.U = resumedPage;
                CommonUtils.logDebug(AppUtils.newBuilderWithText("onResume ").append(resumedPage.b).toString());
                AppLog.b_2 appLogMessage = new AppLog.b_2(AppLog.c.PAGE_START);
                appLogMessage.c = currentTimeMillis;
                appLog.e(appLogMessage);
            }
            SessionTracker sessionTracker = SessionTracker.INSTANCE;
            Object clock = Clock.INSTANCE;
            Clock.lastActiveTime = System.currentTimeMillis();
        }
        // AppLog.b is called with the application context on each resume until isLaunchSent
        // becomes true.
        if (!AppLog.isLaunchSent) {
            AppLog.b(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
