/*
 * Holds one JSON stats row passed to ReportCallback.report.
 */
package app.monitor2;

import org.json.JSONObject;

public class MonitorRecord {
    public JSONObject json;

    public MonitorRecord(JSONObject json) {
        this.json = json;
    }
}
