package app.ws.listener;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

import ws.event.SysEventType;

/**
 * Callback for raw channel messages and for event-typed JSON payloads.
 */
public interface WsMessageListener {
    void onMessage(WsChannelMsg message);

    void onPayload(SysEventType sysEventType, JSONObject message);
}
