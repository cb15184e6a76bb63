package app.common.apm;

import android.util.Log;

import org.json.JSONObject;

/**
 * Performance monitor events. There is no monitoring service here: each event is logged as one
 * line and dropped.
 */
public final class MonitorReporter {
    private static final String TAG = "MonitorReporter";

    private MonitorReporter() {
    }

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i(TAG, serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
