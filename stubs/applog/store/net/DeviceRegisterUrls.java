// Stand-in for the event-log SDK's device-register endpoints (applog.store.net.DeviceRegisterUrls),
// written from its callers: it keeps them; the stand-in calls none.
package applog.store.net;

public final class DeviceRegisterUrls {
    public static volatile String[] urls;

    private DeviceRegisterUrls() {
    }
}
