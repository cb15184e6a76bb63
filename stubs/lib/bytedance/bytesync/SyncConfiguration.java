// Stand-in for lib.bytedance.bytesync.SyncConfiguration, the sync SDK's settings as its launcher
// reads them (app id and server host), written from its callers.
package lib.bytedance.bytesync;

public final class SyncConfiguration {
    public final String aid;
    public final String host;

    public SyncConfiguration(String aid, String host) {
        this.aid = aid;
        this.host = host;
    }
}
