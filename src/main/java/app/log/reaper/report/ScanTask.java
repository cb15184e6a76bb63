package app.log.reaper.report;

import org.json.JSONObject;

/**
 * A report to send through the event log: its log type and its data.
 */
public class ScanTask {

    public final String logType;

    public final JSONObject data;

    public ScanTask(String logType, JSONObject data) {
        this.logType = logType;
        this.data = data;
    }
}
