package core.monitor.trace;

import core.monitor.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a whole-launch trace as the launch_trace monitor event: the launch type and scene as
 * categories, the duration and its upper bound as metrics.
 */
public class MonitorReporter {

    public void report(int code, String launchType, String scene, long maxDuration, long duration) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        try {
            category.put("code", code);
            category.put("launch_type", launchType);
            category.put("scene", scene);
            metric.put("duration", duration);
            metric.put("max_duration", maxDuration);
        } catch (JSONException ignored) {
            // the keys are never null
        }
        EventReporter.monitorEvent("launch_trace", category, metric, null);
    }
}
