package app.monitor.sdk;

import android.util.Log;

import org.json.JSONObject;

/**
 * The monitoring service a MonitorFactory hands out. Here it writes each event to the log and
 * keeps nothing.
 */
public class SdkMonitor {

    public void reportEvent(String serviceName, int status, JSONObject category, JSONObject metric) {
        Log.i("SdkMonitor", serviceName + " status=" + status + " category=" + category + " metric=" + metric);
    }
}
