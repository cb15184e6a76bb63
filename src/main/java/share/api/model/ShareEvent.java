package share.api.model;

import org.json.JSONObject;

/** A monitor event of the share flow: its service name and its category, metric and extra data. */
public class ShareEvent {
    public String serviceName;
    public JSONObject categoryData;
    public JSONObject metricData;
    public JSONObject extraData;
}
