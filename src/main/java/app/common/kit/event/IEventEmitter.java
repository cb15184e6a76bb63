package app.common.kit.event;

import org.json.JSONObject;

/** Sends an event to the page of a hybrid container. */
public interface IEventEmitter {
    void sendEvent(String event, JSONObject params);
}
