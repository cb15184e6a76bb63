package core.monitor.model;

import org.json.JSONObject;

/**
 * One service monitor record: the service, its status, and the category and metric fields.
 */
public final class ServiceEvent {
    public final String serviceName;
    public final int status;
    public final JSONObject category;
    public final JSONObject metric;

    public ServiceEvent(String serviceName, int status, JSONObject category, JSONObject metric) {
        this.serviceName = serviceName;
        this.status = status;
        this.category = category;
        this.metric = metric;
    }
}
