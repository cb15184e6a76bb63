// Stand-in for lib.bytedance.bytesync.connection.MonitorConnectListener, which tells the
// connection monitor how long the channel took to connect once it does.
package lib.bytedance.bytesync.connection;

import android.os.SystemClock;

import com.bytedance.sync.v2.WsMonitor;

import lib.bytedance.bytesync.connection.service.ConnectionStateService;

public final class MonitorConnectListener implements ConnectionStateService.Listener {
    public final WsMonitor monitor;
    public final ConnectionStateService stateService;

    public MonitorConnectListener(WsMonitor monitor, ConnectionStateService stateService) {
        this.monitor = monitor;
        this.stateService = stateService;
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            monitor.onConnected(SystemClock.elapsedRealtime() - monitor.startTime);
        }
    }
}
