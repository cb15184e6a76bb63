package share.sdk.tracking;

import app.share.event.ShareMonitor;

import org.json.JSONObject;

/**
 * The share requests' event reports, under the names the request tasks call them by.
 */
public final class ShareEventTracker {
    private ShareEventTracker() {
    }

    public static void track(String event, int status, JSONObject duration, JSONObject category, JSONObject metric,
            JSONObject extra) {
        ShareMonitor.monitorEvent(event, status, duration, category, metric, extra);
    }

    public static void sendEvent(String event, int status, JSONObject duration, JSONObject category,
            JSONObject metric, JSONObject extra) {
        ShareMonitor.monitorEvent(event, status, duration, category, metric, extra);
    }
}
