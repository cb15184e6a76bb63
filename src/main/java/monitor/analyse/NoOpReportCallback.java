/*
 * Discards every report after checking it is non-null; MonitorConfig uses it when mask bit 2 is
 * set.
 */
package monitor.analyse;

import kotlin.jvm.internal.Intrinsics;

public class NoOpReportCallback implements MonitorReportCallback {

    @Override
    public void report(MonitorReportData monitorReportData) {
        Intrinsics.checkParameterIsNotNull(monitorReportData, "monitorReportData");
    }
}
