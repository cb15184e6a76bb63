// Stand-in for the event-log SDK's device registry (applog.collector.device.DeviceRegistry), written
// from its callers: it logs a line and registers nothing.
package applog.collector.device;

import android.content.Context;
import android.util.Log;

public final class DeviceRegistry {
    private DeviceRegistry() {
    }

    public static void init(Context context) {
        Log.i("DeviceRegistry", "stand-in: event-log SDK device registry not started");
    }
}
