package lib.core.push.host;

import org.json.JSONObject;

/**
 * The host app's monitor, which receives the push module's monitor events.
 */
public interface MonitorImpl {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);
}
