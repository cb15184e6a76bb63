/*
 * Process-wide launch bookkeeping: static timestamps and flags written by other launch code, plus
 * helpers that derive durations and labels from them. Timestamps use 0 to mean not recorded, and
 * the duration getters treat that as no duration. markFirstResume is the trigger. On the first
 * traced resume it marks the feed as shown and stores firstResumeTime. Unless a background resume
 * was seen, it computes the launch duration, queues LaunchReportTask on a thread pool and
 * schedules AllInitTasksReportAction with the same value.
 */
package app.launch;

import android.app.Activity;
import android.os.SystemClock;

import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.player.callback.CommonUtils;
import app.task.TaskCenterProxy;
import app.util2.AppUtils;

import com.bytedance.lego.init.InitScheduler;
import com.fenrivel.baselib.sync.ILaunchExperiment;

import app.thread.ThreadPools;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LaunchState {
    public static final LaunchState INSTANCE = new LaunchState();
    /**
     * Set once, so the launch report and the scheduled all-task report are each queued at most
     * once per process.
     */
    public static boolean isTraceReported = false;
    /**
     * Guards reportFeedShow so that its log and InitScheduler.onFeedShow run only on the first
     * call that finds it false.
     */
    public static volatile boolean feedShown = false;
    public static boolean isSplashPageOnResumed = false;
    public static boolean isAppForeground = true;
    /**
     * Set by the first markFirstResume call; every later call returns at once.
     */
    public static volatile boolean isActivityTraced = false;
    public static long appStartTime = 0L;
    public static long appCreateTime = 0L;
    public static long talveTixLoadStartTime = 0L;
    public static long talveTixLoadEndTime = 0L;
    public static long splashStartTime = 0L;
    public static long lastTraceTime = 0L;
    public static long splashEndTime = 0L;
    /**
     * When the splash animation ended (SplashActivity.finishSplashAnimation); splashFlowStarted is
     * set once the splash flow (age gate) has started.
     */
    public static long splashFinishTime = 0L;
    public static boolean splashFlowStarted = false;
    public static long adLoadStartTime = 0L;
    public static long mainCreateTime = 0L;
    public static long adLoadEndTime = 0L;
    public static long activityCreateTime = 0L;
    public static long firstResumeTime = 0L;
    public static boolean hasResumedFromBackground = false;
    public static boolean isPush = false;
    public static boolean isFirstLaunch = false;
    public static long pelneFenStartTime = 0L;
    public static long pelneFenEndTime = 0L;
    public static boolean isColdBootLoading = false;
    public static long coldBootLoadStartTime = 0L;
    public static long coldBootLoadEndTime = 0L;
    public static boolean isAdLaunch = false;
    public static long adInitTime = 0L;
    public static boolean isCloseLaunchAd = false;
    /**
     * When the store's novel tab got its first page (elapsed realtime, 0 until then).
     */
    public static long novelFirstPageTime = 0L;

    /**
     * 以 JSONObject 形式构造实验 tag。
     */
    public static JSONObject buildExperimentJson(LaunchState state) throws JSONException {
        // Each experiment pair becomes one key and value. With no service or no types, the object
        // is empty. The state argument is not read.
        JSONObject jo = new JSONObject();
        ILaunchExperiment launchExperiment = ((ILaunchExperiment)
                ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ILaunchExperiment.class)));
        Iterable types = launchExperiment != null ?
                launchExperiment.getExperimentTypes() : null;
        if (types != null) {
            for (Pair type : (Iterable<Pair>) types) {
                // putOpt skips a pair whose name or value is null.
                jo.putOpt((String) type.getFirst(), type.getSecond());
            }
        }

        return jo;
    }

    public static final void reportFeedShow(Activity activity, String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (feedShown) {
            return;
        }

        LogUtils2.infoLog("AppLaunchEvent", "onFeedShow scene: " + scene + "-" +
                (activity != null ? activity.getClass().getName() : "null"));
        feedShown = true;
        InitScheduler.onFeedShow();
    }

    public static final void markFirstResume(Activity activity, boolean fromBackground) {
        if (isActivityTraced) {
            return;
        }
        isActivityTraced = true;
        reportFeedShow(activity, "normal");
        // A background resume is remembered in hasResumedFromBackground, which suppresses the
        // launch reports below.
        if (fromBackground && !hasResumedFromBackground) {
            hasResumedFromBackground = true;
        }
        // The reports run only when this call is the one that records firstResumeTime; a value
        // already set elsewhere skips them.
        if (firstResumeTime == 0L) {
            firstResumeTime = SystemClock.elapsedRealtime();
            String acName = activity == null ? "null" : activity.getClass().getName();
            if (!isTraceReported && !hasResumedFromBackground) {
                isTraceReported = true;
                // Example: an appStartTime of 1000, a firstResumeTime of 3500 and 400 of overhead
                // give a traceEnd of 2100.
                long traceEnd = (firstResumeTime - appStartTime)
                        - INSTANCE.getLaunchOverhead();
                ThreadPools.executor.execute(new LaunchReportTask(traceEnd));

                TaskCenterProxy.Companion companion = TaskCenterProxy.Companion;
                TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
                Intrinsics.checkNotNullExpressionValue(proxy, "getDefault()");
                // The all-task report gets the same traceEnd and the activity class name as its
                // scene. It is handed to the task center under "LaunchTrace" with 8000L.
                CommonUtils.postTaskScheduled(proxy, "LaunchTrace", 8000L,
                        new AllInitTasksReportAction(traceEnd, acName));
            }
        }
    }

    public static void markFirstResumeWithDefault(Activity activity, boolean fromBackground, int mask) {
        // The bit value 2 in mask overrides fromBackground with false; other bits have no effect.
        if ((mask & 2) != 0) {
            fromBackground = false;
        }
        markFirstResume(activity, fromBackground);
    }

    /**
     * A store first page that failed still ends the wait for the feed: the launch goes on as if
     * it had been shown.
     */
    public static void markFirstPageError(Activity activity, boolean failed) {
        if (failed) {
            reportFeedShow(activity, "first_page_error");
        }
    }

    public static long getAdLoadStartTime() {
        return adLoadStartTime;
    }

    public static void setAdLoadStartTime(long time) {
        adLoadStartTime = time;
    }

    public static long getColdBootLoadStartTime() {
        return coldBootLoadStartTime;
    }

    public static void setColdBootLoadStartTime(long time) {
        coldBootLoadStartTime = time;
    }

    public static void setColdBootLoading(boolean loading) {
        isColdBootLoading = loading;
    }

    public final long getLaunchOverhead() {
        // Time on screens excluded from launch timings: pelneFen counts only on a first launch,
        // and cold-boot loading only when it happened. Example: a first launch with 300 and 200
        // gives 500.
        return (isFirstLaunch ? this.getPelneFenDuration() : 0L) + (isColdBootLoading ? this.getColdBootLoadingDuration() : 0L);
    }

    public final long getPelneFenDuration() {
        // Returns end minus start only when both are recorded and end is not before start;
        // otherwise it returns 0. For example, a start of 500 and an end of 0 give 0.
        return pelneFenStartTime != 0L && pelneFenEndTime != 0L && pelneFenEndTime - pelneFenStartTime >= 0L ? pelneFenEndTime - pelneFenStartTime : 0L;
    }

    public final long getColdBootLoadingDuration() {
        return coldBootLoadStartTime != 0L && coldBootLoadEndTime != 0L && coldBootLoadEndTime - coldBootLoadStartTime >= 0L ? coldBootLoadEndTime - coldBootLoadStartTime : 0L;
    }

    public final String getLaunchTypeV2() {
        // Three parts, with '_' separators: the source (shortcut wins over push), the first-launch
        // flag and the ad flag.
        return AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" :
                isPush ? "PUSH" : "NORMAL", '_',
                isFirstLaunch ? "FIRST" : "NOT_FIRST", '_',
                isAdLaunch ? "AD" : "NOT_AD");
    }
}
