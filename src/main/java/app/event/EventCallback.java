package app.event;

import org.json.JSONObject;

/**
 * An event filter that also sees the header of each pack before it goes out, and may change it.
 */
public interface EventCallback {
    void onHeaderReady(JSONObject header);
}
