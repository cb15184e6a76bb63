/*
 * Runnable that merges a ServiceEvent's name and status with optional category and metric objects
 * into one JSON record tagged "service_monitor", then logs it through EventReporter under
 * "monitorEvent".
 */
package core.monitor;

import core.monitor.model.ServiceEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceMonitorEventTask implements Runnable {
    public final ServiceEvent context;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extra;

    public ServiceMonitorEventTask(ServiceEvent context, JSONObject category, JSONObject metric, JSONObject extra) {
        this.context = context;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Name and status are read from context only when run executes, so a null context makes
        // run throw.
        String serviceName = context.serviceName;
        int status = context.status;
        JSONObject category = this.category;
        JSONObject metric = this.metric;
        JSONObject extra = this.extra;

        if (extra == null) {
            // A null extra gets a fresh object; otherwise the caller's object is filled in place
            // and any existing log_type, service or status keys are overwritten.
            extra = new JSONObject();
        }
        try {
            extra.put("log_type", "service_monitor");
            extra.put("service", serviceName);
            extra.put("status", status);
            if (category != null) {
                extra.put("category", category);
            }
            if (metric != null) {
                extra.put("metric", metric);
            }
        } catch (JSONException e) {
            // Any put failure drops the whole record, so nothing is logged.
            extra = null;
        }

        if (extra != null) {
            EventReporter.log("monitorEvent", extra.toString());
        }
    }
}
