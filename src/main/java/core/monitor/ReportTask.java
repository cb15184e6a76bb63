/*
 * Runnable that forwards a ServiceEvent's name, status, category and metric plus a payload to
 * Reporter.report, passing null as the third argument.
 */
package core.monitor;

import core.monitor.model.ServiceEvent;
import core.reporting.Reporter;

import org.json.JSONObject;

public final class ReportTask implements Runnable {
    public final ServiceEvent event;
    public final JSONObject payload;

    public ReportTask(ServiceEvent context, JSONObject payload) {
        this.event = context;
        this.payload = payload;
    }

    @Override
    public void run() {
        Reporter.report(event.serviceName, event.status, null, event.category, event.metric, payload);
    }
}
