/*
 * Forwards the JSON of each non-null monitor record to AppLog as an "applog_trace" event. An empty
 * list returns false; any other list returns true, even if every entry was null.
 */
package app.praise2;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.List;

import app.monitor2.MonitorRecord;
import app.monitor2.ReportCallback;

public final class AppLogTraceUploader implements ReportCallback {
    @Override
    public boolean report(List<MonitorRecord> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (MonitorRecord monitorRecord : list) {
            if (monitorRecord != null) {
                AppLogNewUtils.onEventV3("applog_trace", monitorRecord.json);
            }
        }
        return true;
    }
}
