// Stand-in for lib.bytedance.bytesync.api.WsEventCallback, through which the sync SDK hears of the
// websocket channel's connect events, written from its callers.
package lib.bytedance.bytesync.api;

import lib.bytedance.ws.channel.event.ConnectEvent;

public interface WsEventCallback {
    void onReceiveConnectEvent(ConnectEvent event);
}
