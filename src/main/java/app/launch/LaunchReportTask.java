/*
 * Background job, queued once by LaunchState.markFirstResume, that gathers launch phase timings
 * into a metrics object and experiment and launch attributes into a category object. Phases after
 * the splash subtract getLaunchOverhead, so time spent on the pelneFen or cold-boot loading
 * screens is not counted. When traceEndTime is between 1 and 24999, it sends both objects to the
 * monitor. If the launch experiment allows, it also posts an enlarged metrics object to
 * ReportManager.
 */
package app.launch;

import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.report2.ReportManager;

import com.fenrivel.baselib.sync.ILaunchExperiment;

import core.monitor.EventReporter;

import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Reflection;

public final class LaunchReportTask implements Runnable {
    /**
     * Launch duration from app start to first resume, with overhead already removed by
     * markFirstResume.
     */
    public final long traceEndTime;

    public LaunchReportTask(long traceEndTime) {
        this.traceEndTime = traceEndTime;
    }

    public final void run() {
        // Any Exception thrown while building or sending the reports is caught here and dropped,
        // so nothing reaches the executor thread.
        try {
            JSONObject metrics = new JSONObject();
            // The category starts with the experiment tags, and the launch attributes below are
            // added to it.
            JSONObject category = LaunchState.buildExperimentJson(LaunchState.INSTANCE);

            long appCreateCost = LaunchState.appCreateTime - LaunchState.appStartTime;
            long loadAdCost = LaunchState.adLoadStartTime - LaunchState.appStartTime;
            // Example: a splashEndTime of 2100, an appStartTime of 1000 and 300 of overhead give
            // 800. appCreateCost and loadAdCost keep the overhead.
            long splashPage2MainCost = (LaunchState.splashEndTime - LaunchState.appStartTime)
                    - LaunchState.INSTANCE.getLaunchOverhead();
            long main2CreateCost = (LaunchState.mainCreateTime - LaunchState.appStartTime)
                    - LaunchState.INSTANCE.getLaunchOverhead();
            long loadTalveTixCost = (LaunchState.talveTixLoadStartTime - LaunchState.appStartTime)
                    - LaunchState.INSTANCE.getLaunchOverhead();
            long talveTixCreateCost = (LaunchState.talveTixLoadEndTime - LaunchState.appStartTime)
                    - LaunchState.INSTANCE.getLaunchOverhead();

            metrics.putOpt("init2AppCreateEnd", appCreateCost);
            metrics.putOpt("init2TraceEndTime", traceEndTime);
            metrics.putOpt("onAdLoadStartTime", loadAdCost);
            metrics.putOpt("onSplashEndTime", splashPage2MainCost);
            metrics.putOpt("onMainCreateTime", main2CreateCost);
            // Mall load timings are added only when the launch page is BOOK_MALL.
            if (LaunchPage.currentPage == PageType.BOOK_MALL) {
                metrics.putOpt("init2StartLoadBookMall", loadTalveTixCost);
                metrics.putOpt("init2LoadBookMallEnd", talveTixCreateCost);
            }
            if (LaunchState.isFirstLaunch) {
                long pelneFenShowTime = LaunchState.INSTANCE.getPelneFenDuration();
                metrics.putOpt("pelneFenShowTime", pelneFenShowTime);
                // A start time of 0 means the pelneFen screen was never recorded, so 0 is reported
                // instead of a negative offset from appStartTime.
                long pelneFenShowFromStart = LaunchState.pelneFenStartTime == 0 ?
                        0 : LaunchState.pelneFenStartTime - LaunchState.appStartTime;
                metrics.putOpt("launchToPelneFenShowTime", pelneFenShowFromStart);
            }
            if (LaunchState.isColdBootLoading) {
                long coldBootLoadingShowTime = LaunchState.INSTANCE.getColdBootLoadingDuration();
                metrics.putOpt("coldBootLoadingShowTime", coldBootLoadingShowTime);
            }
            // Ad launches report a fixed adInitTime of 0 and an adInitStatus of false.
            if (LaunchState.isAdLaunch) {
                metrics.putOpt("adInitTime", 0L);
                category.putOpt("adInitStatus", Boolean.FALSE);
            }
            category.putOpt("isAppForeground", LaunchState.isAppForeground);
            category.putOpt("launch_page", LaunchPage.currentPage.name()
                    .toLowerCase(Locale.getDefault()));
            category.putOpt("launch_type", LaunchTypeHelper.getLaunchType());
            category.putOpt("launch_type_v2", LaunchState.INSTANCE.getLaunchTypeV2());
            category.putOpt("isSplashPageOnResumed", LaunchState.isSplashPageOnResumed);
            LogUtils2.infoLog("AppLaunchEvent", "launch report," +
                    "metric:" + metrics + "," +
                    "category:" + category);
            // This uses the same 1 to 24999 window as AllInitTasksReportAction. Out-of-range
            // durations are only logged above and are never sent.
            if (1 <= traceEndTime && traceEndTime < 25000) {
                EventReporter.monitorEvent("app_launch_event", category, metrics, null);
                ILaunchExperiment launchExperiment = ((ILaunchExperiment)
                        ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ILaunchExperiment.class)));
                // A missing ILaunchExperiment service counts as no permission for the second
                // report.
                boolean canReportTea = launchExperiment != null && launchExperiment.canReportTea();
                if (canReportTea) {
                    long traceEndTimeVar = traceEndTime;
                    // The second report writes the category fields into metrics itself, so one
                    // object carries both sets.
                    metrics.putOpt("launch_type", LaunchTypeHelper.getLaunchType());
                    metrics.putOpt("launch_type_v2", LaunchState.INSTANCE.getLaunchTypeV2());
                    metrics.putOpt("isAppForeground", LaunchState.isAppForeground);
                    metrics.putOpt("launch_page", LaunchPage.currentPage.name()
                            .toLowerCase(Locale.getDefault()));
                    if (LaunchState.isAdLaunch) {
                        metrics.putOpt("adInitStatus", Boolean.FALSE);
                    }
                    long initTime = 0;

                    // initTime is 0, so this field equals traceEndTime.
                    metrics.putOpt("init2TraceEndTimeFilterAdInit", traceEndTimeVar - initTime);
                    // Unlike in the monitor event, these pelneFen fields are added on any launch,
                    // not only on first launches. The two flags below are sent as 1 or 0.
                    metrics.putOpt("pelneFenShowTime", LaunchState.INSTANCE.getPelneFenDuration());
                    long pelneFenShowTime = LaunchState.pelneFenStartTime == 0 ?
                            0 : LaunchState.pelneFenStartTime - LaunchState.appStartTime;
                    metrics.putOpt("launchToPelneFenShowTime", pelneFenShowTime);
                    metrics.putOpt("isCloseLaunchAd", LaunchState.isCloseLaunchAd ? 1 : 0);
                    metrics.putOpt("isSplashPageOnResumed", LaunchState.isSplashPageOnResumed ? 1 : 0);
                    ReportManager.postEvent("app_launch_event", metrics);
                }
            }
        } catch (Exception e) {
        }
    }
}
