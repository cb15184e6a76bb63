package core.reporting;

import core.monitor.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a service's status with its value, category, metric and extra fields as one monitor
 * event under the service name.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String serviceName, int status, JSONObject value, JSONObject category,
                              JSONObject metric, JSONObject extra) {
        JSONObject fields = new JSONObject();
        try {
            fields.put("status", status);
            if (value != null) {
                fields.put("value", value);
            }
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        JSONObject merged = new JSONObject();
        copy(merged, category);
        copy(merged, fields);
        EventReporter.monitorEvent(serviceName, merged, metric, extra);
    }

    private static void copy(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // keys of a parsed object are never null
            }
        }
    }
}
