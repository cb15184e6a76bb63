package app.share.event;

import app.share.util.ShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the share SDK's own events (panel shown, channel failed, request answered) to the SDK
 * monitor, each with its status.
 */
public final class ShareMonitor {
    private ShareMonitor() {
    }

    /**
     * status goes into the category beside the given fields; duration and metric values are the
     * event's measures.
     */
    public static void monitorEvent(String event, int status, JSONObject duration, JSONObject category,
            JSONObject metric, JSONObject extra) {
        JSONObject categoryJson = category != null ? category : new JSONObject();
        JSONObject metricJson = metric != null ? metric : new JSONObject();
        try {
            categoryJson.put("status", status);
            if (duration != null) {
                ShareUtils.mergeJson(metricJson, duration);
            }
        } catch (JSONException ignored) {
        }
        ShareUtils.reportSdkMonitor(event, extra, categoryJson, metricJson);
    }
}
