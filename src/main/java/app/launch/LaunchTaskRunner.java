/*
 * Runs one LaunchTask with monitoring. The task is skipped only when it is not essential and safe
 * mode is needed. Otherwise, its init2 call is wrapped in MonitorCenter start and end spans named
 * after the task and timed with elapsedRealtime.
 */
package app.launch;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.debug.DebugFlags;
import app.util2.AppUtils;

import com.fenrivel.baselib.safemode.SafeModeDelegator;

import core.monitor.trace.MonitorCenter;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchTaskRunner {
    public static void runTask(Application application, LaunchTask task) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isEssential() || !SafeModeDelegator.INSTANCE.needInSafeMode()) {
            long start = SystemClock.elapsedRealtime();
            String taskName = task.getName();
            MonitorCenter.start("app", taskName);
            task.init2(application);
            MonitorCenter.end("app", taskName);
            // When tracing is on, the cost is logged under AppLaunchTask-sync or
            // AppLaunchTask-async, depending on whether this ran on the main thread. It is logged
            // as a warning when it is above 50 ms.
            long consume = SystemClock.elapsedRealtime() - start;
            if (DebugFlags.isTraceEnabled) {
                String label = Intrinsics.areEqual(Looper.getMainLooper().getThread(),
                        Thread.currentThread()) ? "sync" : "async";
                String tag = AppUtils.concatTwo("AppLaunchTask-", label);
                if (consume > 50L) {
                    Log.w(tag, "task: " + taskName + ", cost: " + consume);
                } else {
                    Log.i(tag, "task: " + taskName + ", cost: " + consume);
                }
            }
        } else {
            AppUtils.logDebugPlain(task.getName(),
                    " not init because need in safe mode", "AppLaunchTask");
        }
    }
}
