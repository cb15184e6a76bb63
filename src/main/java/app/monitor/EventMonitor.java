/*
 * Passes monitor events straight to core.monitor.EventReporter, with the same service name and the
 * same JSON category, metric and extra log.
 */
package app.monitor;

import org.json.JSONObject;

import core.monitor.EventReporter;

/**
 * Monitor events, as core.monitor.EventReporter sends them.
 */
public class EventMonitor {

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        EventReporter.monitorEvent(serviceName, category, metric, extraLog);
    }
}
