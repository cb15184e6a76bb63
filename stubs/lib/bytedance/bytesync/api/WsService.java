// Stand-in for lib.bytedance.bytesync.api.WsService, the sync SDK's view of the websocket channel
// that the host app lends it, written from its callers.
package lib.bytedance.bytesync.api;

public interface WsService {
    void setDeviceId(String deviceId);

    void start();

    void removeListener(Object listener);
}
