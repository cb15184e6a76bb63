// Stand-in for the hybrid monitor SDK's custom event of a container (hybridmonitor.custom), written from its callers: the fields of the event.
package hybridmonitor.custom;

import org.json.JSONObject;

public class CustomInfo {
    public String eventName;
    public String virtualAid;
    public String url;
    public String bid;
    public JSONObject category;
    public JSONObject metric;
    public JSONObject extra;
    public int sample;
    public JSONObject timing;
    public JSONObject common;
    public String containerType;
    public String sourceId;
    /** The monitor the event is reported to. */
    public Object monitor;

    public CustomInfo(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "CustomInfo{" + eventName + ", bid=" + bid + ", url=" + url + ", category=" + category + "}";
    }
}
