// Stand-in for lib.bytedance.bytesync.connection.MonitorCallback, run when the sync SDK's channel
// has not connected within the monitor's timeout: it logs that.
package lib.bytedance.bytesync.connection;

import com.bytedance.sync.v2.WsMonitor;

import lib.bytedance.bytesync.log.SyncLog;

public final class MonitorCallback implements Runnable {
    public final WsMonitor monitor;

    public MonitorCallback(WsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        SyncLog.warn("websocket channel not connected in time, started at " + monitor.startTime);
    }
}
