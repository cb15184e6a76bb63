// Stand-in for lib.bytedance.bytesync.connection.ConnectionChecker, which checks the host app's
// websocket channel once started and logs whether it is connected, written from its callers.
package lib.bytedance.bytesync.connection;

import android.os.Handler;
import android.os.Looper;

import lib.bytedance.bytesync.SyncConfiguration;
import lib.bytedance.bytesync.connection.service.ConnectionStateService;
import lib.bytedance.bytesync.log.SyncLog;
import lib.infra.service.ServiceLocator;

public final class ConnectionChecker {
    public final SyncConfiguration params;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object listener;

    public ConnectionChecker(SyncConfiguration params) {
        this.params = params;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStateService state = ServiceLocator.getService(ConnectionStateService.class);
                SyncLog.info("connection check: " + (state != null && state.isConnected()));
            }
        });
    }
}
