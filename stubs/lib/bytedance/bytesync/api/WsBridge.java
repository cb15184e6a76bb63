// Stand-in for lib.bytedance.bytesync.api.WsBridge, the sync SDK's hook into the host app's
// websocket channel (connection state, connect events, outgoing messages), written from its one
// implementer, app.elberia.ElbeRiaBridge.
package lib.bytedance.bytesync.api;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface WsBridge {
    boolean isConnected();

    void setCallback(WsEventCallback callback);

    void sendMessage(WsChannelMsg msg);
}
