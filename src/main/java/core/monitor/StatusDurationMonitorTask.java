/*
 * Runnable that records a service's status and optional value as a "service_monitor" JSON record
 * and logs it under "monitorStatusAndDuration"; the status comes from the caller rather than being
 * fixed at 0.
 */
package core.monitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusDurationMonitorTask implements Runnable {
    public final String serviceName;
    public final int status;
    public final JSONObject value;
    public final JSONObject extra;

    public StatusDurationMonitorTask(String serviceName, int status, JSONObject value, JSONObject extra) {
        this.serviceName = serviceName;
        this.status = status;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        String serviceName = this.serviceName;
        int status = this.status;
        JSONObject value = this.value;
        JSONObject extra = this.extra;
        if (extra == null) {
            // A given extra is modified in place; for example status 2 with value {"ms":40} adds
            // "status":2 and "value":{"ms":40} beside the existing keys.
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
            // A failed put leaves nothing to log.
            extra = null;
        }
        if (extra != null) {
            EventReporter.log("monitorStatusAndDuration", extra.toString());
        }
    }
}
