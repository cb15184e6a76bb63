package lib.core.push.monitor;

import org.json.JSONObject;

/**
 * The push module's own monitor service.
 */
public interface MonitorService {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);
}
