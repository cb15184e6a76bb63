// Stand-in for the Spark container SDK's view of one hybrid page, as its page-load listeners are
// handed it; written from its callers. No container renders here.
package app.hybrid.kit;

import org.json.JSONObject;

public interface KitView {
    /** Sends an event to the page; no page runs here, so nobody hears it. */
    default void sendEvent(String name, JSONObject params) {
    }

    /** Sends an event with JSON params to the page, as sendEvent does. */
    default void sendEventByJson(String name, JSONObject params) {
        sendEvent(name, params);
    }

    /** Sends an event with a list of params (the Lynx form); no page runs here, so nobody hears it. */
    default void sendEvent(String name, java.util.List<?> params) {
    }

    /** Tells the page it is on screen; no page runs here, so nothing follows. */
    default void onShow() {
    }
}
