// Stand-in for lib.bytedance.bytesync.connection.service.ConnectionStateService, which answers
// whether the host app's websocket channel is connected and tells listeners when that changes,
// written from its callers.
package lib.bytedance.bytesync.connection.service;

public interface ConnectionStateService {
    interface Listener {
        void onConnectionChanged(boolean connected);
    }

    boolean isConnected();

    void addListener(Listener listener);
}
