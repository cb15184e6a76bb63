/*
 * Runnable that builds a service-monitor JSON record for a named service and logs it through
 * EventReporter under "monitorDuration". The status written is always 0, and value is nested only
 * when not null.
 */
package core.monitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DurationMonitorTask implements Runnable {
    public final String serviceName;
    public final JSONObject value;
    public final JSONObject extra;

    public DurationMonitorTask(String serviceName, JSONObject value, JSONObject extra) {
        this.serviceName = serviceName;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        int status = 0;
        String serviceName = this.serviceName;
        JSONObject value = this.value;
        JSONObject extra = this.extra;
        if (extra == null) {
            // A null extra is replaced so the record can still be built; a non-null one is filled
            // in place.
            extra = new JSONObject();
        }
        try {
            extra.put("log_type", "service_monitor");
            extra.put("service", serviceName);
            extra.put("status", status);
            if (value != null) {
                extra.put("value", value);
            }
        } catch (JSONException e) {
            // If any put fails, the record is discarded and nothing is logged.
            extra = null;
        }
        if (extra != null) {
            EventReporter.log("monitorDuration", extra.toString());
        }
    }
}
