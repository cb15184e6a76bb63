// Stand-in for the event-log SDK's device-id store (applog.store.DeviceIdStore), written from its
// callers: its settings are kept, and a saved device id is kept in shared preferences.
package applog.store;

import android.content.Context;

public final class DeviceIdStore {
    public static final DeviceIdStore INSTANCE = new DeviceIdStore();
    public static volatile boolean autoStart;
    public static volatile boolean encryptStore;
    public static volatile String storeName;

    private DeviceIdStore() {
    }

    public static void saveDeviceId(Context context, String deviceId) {
        String name = storeName != null ? storeName : "device_id_store";
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString("device_id", deviceId).apply();
    }
}
