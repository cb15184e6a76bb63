/*
 * Receives each built report; ReportAllFuncConstJob calls report once per analysed item.
 */
package monitor.analyse;

public interface MonitorReportCallback {
    void report(MonitorReportData monitorReportData);
}
