package lib.core.event.api;

import org.json.JSONObject;

/**
 * Receives the push module's events, to be reported by the host app.
 */
public interface EventListener {
    void onEvent(String event, JSONObject params);
}
