/*
 * Receives the rows from a flush; returning true makes MonitorHandler clear its stats and store
 * the report time.
 */
package app.monitor2;

import java.util.List;

public interface ReportCallback {
    boolean report(List<MonitorRecord> monitorRecordList);
}
