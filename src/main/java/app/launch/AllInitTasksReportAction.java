/*
 * Scheduled callback that sends one all-init-tasks sample to the monitor reporter, using the
 * trace-end duration and scene that markFirstResume passes in. It rebuilds the launch-type label
 * from the same flags as getLaunchTypeV2, and it initializes the monitor first if MonitorCenter
 * still needs it.
 */
package app.launch;

import app.image.LogUtils2;
import app.util2.AppUtils;

import core.monitor.internal.init.MonitorInitializer;
import core.monitor.trace.MonitorCenter;
import core.monitor.trace.MonitorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllInitTasksReportAction extends Lambda implements Function0 {
    public final long launchTime;
    public final String scene;

    public AllInitTasksReportAction(long launchTime, String scene) {
        super(0);
        this.launchTime = launchTime;
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        LogUtils2.debugLog("AppLaunchEvent", "report all init task");
        long allInitTasksDuration = 25000L;
        // Only durations from 1 to 24999 are sent, so a 0, negative or overly long value is
        // dropped. The 25000 bound is also passed as the reported duration argument.
        if (1 <= launchTime && launchTime < allInitTasksDuration) {
            String ttype = AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT"
                    : LaunchState.isPush ? "PUSH" : "NORMAL", '_',
                    LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_',
                    LaunchState.isAdLaunch ? "AD" : "NOT_AD");
            if (MonitorCenter.needInit) {
                MonitorInitializer.init();
            }
            MonitorReporter reporter = MonitorCenter.reporter;
            if (reporter != null) {
                reporter.report(-1, ttype, this.scene, allInitTasksDuration, launchTime);
            }
        }
        return Unit.INSTANCE;
    }
}
