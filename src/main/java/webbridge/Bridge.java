package webbridge;

import org.json.JSONObject;

/**
 * The bridge of one hybrid page, as the senders of its events see it.
 */
public interface Bridge {
    void sendEvent(String name, JSONObject params);
}
