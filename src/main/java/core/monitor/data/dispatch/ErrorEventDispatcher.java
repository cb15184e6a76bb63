package core.monitor.data.dispatch;

import core.monitor.EventReporter;
import core.monitor.data.event.ApiErrorEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands API errors to the monitor's event reporter under the event's type: the API and the
 * error in its category, the duration in its metric.
 */
public final class ErrorEventDispatcher {
    public static final class Holder {
        public static final ErrorEventDispatcher instance = new ErrorEventDispatcher();
    }

    private ErrorEventDispatcher() {
    }

    public void dispatch(ApiErrorEvent event) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = event.extra != null ? event.extra : new JSONObject();
        try {
            category.put("api", event.api);
            category.put("error_type", event.errorType);
            category.put("error_status", event.errorStatus);
            category.put("status_code", event.statusCode);
            metric.put("duration", event.duration);
            extra.put("timestamp", event.timestamp);
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        EventReporter.monitorEvent(event.type, category, metric, extra);
    }
}
