package dorveza.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The timing points of each container (container id, then point name, then
 * System.currentTimeMillis).
 */
public final class PerfTracer {
    public static final PerfTracer instance = new PerfTracer();

    private final Map<String, Map<String, Long>> records = new ConcurrentHashMap<>();

    public void record(String containerId, String point, long time) {
        records.computeIfAbsent(containerId, id -> new ConcurrentHashMap<>()).put(point, time);
    }

    /** Reports a custom event of the container to the hybrid monitor. */
    public void reportCustom(String containerId, hybridmonitor.custom.CustomInfo customInfo) {
        com.bytedance.android.monitorV2.HybridMultiMonitor.getInstance().customReport(customInfo);
    }

    /** Reports a failure of the container: logged with its code, scene and business tag. */
    public static void report(Object view, String containerId, app.monitor.error.ErrorReport report) {
        android.util.Log.w("PerfTracer", "container " + containerId + " failed with " + report.getCode() + ": "
                + report.getMessage() + " (scene " + report.getSceneName() + ", biz " + report.getBizTag() + ")");
    }
}
