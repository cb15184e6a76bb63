// Stand-in for lib.bytedance.bytesync.MonitorParams, the common parameters of the sync SDK's
// monitor reports, taken from its configuration, written from its callers.
package lib.bytedance.bytesync;

public final class MonitorParams {
    public final SyncConfiguration configuration;

    public MonitorParams(SyncConfiguration configuration) {
        this.configuration = configuration;
    }
}
