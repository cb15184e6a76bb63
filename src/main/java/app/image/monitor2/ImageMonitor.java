/*
 * Image pipeline interceptor that, for each request, queues a monitoring report and returns the
 * request's report parameters. The FizzoImageMonitor is built on the first intercept. It is null
 * when monitoring is off, and then no report is queued. Parameters are returned only when the
 * caller context is a ReportParams.
 */
package app.image.monitor2;

import android.util.Pair;

import app.image.ReportParams;
import app.image.monitor.Interceptor2;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

import org.json.JSONObject;

/**
 * Fizzo图片监控拦截器
 */
public final class ImageMonitor implements Interceptor2 {
    public final Lazy<FizzoImageMonitor> lazyState = AppUtilsKt.lazyUnsafe(ImageMonitorFactory.INSTANCE);
    /**
     * Set by FizzoImageMonitor once a monitor is built, that is when the monitor config is enabled.
     */
    public static volatile boolean monitorEnabled;
    public static volatile boolean reportEnabled;

    public static boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    @Override
    public Pair<Boolean, Map<String, Object>> intercept(
            com.facebook.imagepipeline.request.ImageRequest imageRequest,
            Object callerContext,
            String requestUrl,
            JSONObject extra,
            boolean isFirstFrame,
            boolean isCall) {
        Pair<Boolean, Map<String, Object>> rst = null;
        final FizzoImageMonitor state = lazyState.getValue();
        if (state != null) {
            final ReportParams monitorParams = callerContext instanceof ReportParams ? (ReportParams) callerContext : null;
            // No report is queued when isCall is true or when the fizzo_image_monitor report
            // switch is off. The task runs on the monitor's own executor, so intercept does not
            // wait for it.
            if (!isCall && ReportManager.isReportEnabled("fizzo_image_monitor")) {
                ((ExecutorService)(state.executor.getValue())).submit(
                        new ReportTask(
                                state,
                                monitorParams,
                                requestUrl,
                                extra,
                                isFirstFrame
                        )
                );
            }
        }
        final ReportParams reportParams;
        if (callerContext instanceof ReportParams){
            reportParams = (ReportParams) callerContext;
        }else{
            reportParams = null;
        }
        // A null or non-ReportParams context gives a null result; otherwise the result is true
        // paired with the context's params.
        if (reportParams == null) return rst;
        return new Pair<>(
                true,
                reportParams.getParams()
        );
    }
}
