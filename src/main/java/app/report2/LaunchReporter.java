/*
 * Reports a launch_channel event at most once per shared instance, tagging the launch type. The
 * type is first_launch when the last stored report time is not on today's calendar date, and
 * direct_launch otherwise. The instance is created lazily under synchronization. LocalConfig keeps
 * last_report_time across launches, while the volatile reported flag makes later calls on the same
 * instance return early.
 */
package app.report2;

import analytics.event.Params;
import app.image.LocalConfig;

import app.settings.ssconfig.AppUtilsKt;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchReporter {
    public final static Lazy<LaunchReporter> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, LaunchReporterHolder.INSTANCE);

    public LaunchReporter() {
    }

    public final static class LaunchReporterHolder extends Lambda implements Function0 {
        public final static LaunchReporterHolder INSTANCE = new LaunchReporterHolder();

        public LaunchReporterHolder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new LaunchReporter();
        }
    }

    public final static LaunchReporter getInstance() {
        return lazyInstance.getValue();
    }

    public volatile boolean reported;

    public final void reportLaunch(String channel_type, String subInfo) {
        if (this.reported) {
            return;
        }
        Params params = new Params();
        // 0 when nothing was stored. Time 0 falls around the start of 1970, which is not today, so
        // the first report on a device is first_launch.
        long lastReportTime = LocalConfig.getInstance().getLong("last_report_time", 0L);
        long nowMillis = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        date.setTimeInMillis(lastReportTime);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, taken in the default time
        // zone.
        int nowYear = now.get(1);
        int nowMonth = now.get(2);
        int nowDay = now.get(5);
        int dateYear = date.get(1);
        int dateMonth = date.get(2);
        int dateDay = date.get(5);
        boolean isCurrentDay = (nowYear == dateYear && nowMonth == dateMonth && nowDay == dateDay);
        // isCurrentDay ^ true negates it. Example: last report yesterday at 23:00 and now 01:00
        // gives first_launch; a report earlier today gives direct_launch.
        params.put("launch_type", isCurrentDay ^ true ? "first_launch" : "direct_launch");
        params.put("channel_type", channel_type);
        params.put("sub_info", subInfo);
        ReportManager.reportEvent("launch_channel", params);
        // The time is read again here, after the event was sent, and becomes the reference for the
        // next launch's same-day check.
        LocalConfig.getInstance().putLong("last_report_time", System.currentTimeMillis());
        this.reported = true;
    }
}
