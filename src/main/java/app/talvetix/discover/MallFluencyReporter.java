/*
 * A monitor callback that sends book mall fluency data through two channels. EventReporter
 * receives the category info, with the AB SDK version added, and the metric info as separate JSON
 * objects. ReportManager receives both maps merged into one, and only when that event is enabled.
 * Any throwable, checked JSON errors included, is rethrown unchanged.
 */
package app.talvetix.discover;

import com.ss.android.common.applog.AppLog;

import core.monitor.EventReporter;

import app.report2.ReportManager;

import monitor.analyse.MonitorReportData;
import monitor.analyse.NoOpReportCallback;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Reports book mall page fluency data.
 */
public final class MallFluencyReporter extends NoOpReportCallback {
    @Override
    public void report(MonitorReportData monitorReportData) {
        try {
            Intrinsics.checkNotNullParameter(monitorReportData, "monitorReportData");
            JSONObject categoryObject = monitorReportData.toJson(monitorReportData.categoryInfo);
            JSONObject metricObject = monitorReportData.toJson(monitorReportData.metricInfo);
            // JSONObject.put returns the same object, so the category JSON is sent with
            // ab_sdk_version added to it.
            EventReporter.report("mall_page_fluency_monitor", categoryObject.put("ab_sdk_version", AppLog.abSdkVersion), metricObject, null);
            LinkedHashMap reportParams = new LinkedHashMap<>();
            reportParams.putAll(monitorReportData.categoryInfo);
            // Metric entries are added second, so a key present in both maps takes the metric
            // value.
            reportParams.putAll(monitorReportData.metricInfo);
            if (ReportManager.isReportEnabled("mall_page_fluency_monitor")) {
                ReportManager.sendEvent("mall_page_fluency_monitor", reportParams);
            }
        } catch (Throwable e) {
            // sneakyThrow always throws; the throw here only marks that this path ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // checked or not.
        throw (T) thrown;
    }
}
