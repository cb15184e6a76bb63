/*
 * Runnable that tags a JSON log with its type under "log_type" and writes it through EventReporter
 * under "monitorCommonLog"; a null log writes nothing.
 */
package core.monitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonLogTask implements Runnable {
    public final String logType;
    public final JSONObject log;
    public final boolean debugOnly;

    public CommonLogTask(String logType, JSONObject log, boolean debugOnly) {
        this.logType = logType;
        this.log = log;
        this.debugOnly = debugOnly;
    }

    @Override
    public void run() {
        String logType = this.logType;
        JSONObject log = this.log;
        if (log != null) {
            try {
                // This writes into the caller's object; a failed put is ignored and the log is
                // still written.
                log.put("log_type", logType);
            } catch (JSONException ignored) {
            }
        } else {
            log = null;
        }
        if (log != null) {
            EventReporter.log("monitorCommonLog", log.toString());
        }
    }
}
