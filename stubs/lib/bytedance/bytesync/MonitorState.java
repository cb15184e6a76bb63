// Stand-in for lib.bytedance.bytesync.MonitorState: whether the sync SDK's own monitoring is on,
// and the monitor it reports to, written from its callers.
package lib.bytedance.bytesync;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

public final class MonitorState {
    public static volatile boolean enabled;
    public static volatile SDKMonitorUtils.Monitor monitor;

    private MonitorState() {
    }
}
