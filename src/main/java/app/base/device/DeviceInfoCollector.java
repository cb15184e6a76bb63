package app.base.device;

import android.content.Context;

/**
 * Collects the device state that the strategy provider reads, on the application context.
 */
public final class DeviceInfoCollector {
    public final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
