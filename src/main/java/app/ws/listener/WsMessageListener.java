/*
 * Callbacks for a message channel: onMessage receives raw channel messages, and onPayload receives
 * connection events with a JSON body.
 */
package app.ws.listener;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

import lib.bytedance.ws.channel.event.ConnectEvent;

public interface WsMessageListener {
    void onMessage(WsChannelMsg message);

    void onPayload(ConnectEvent connectEvent, JSONObject message);
}
