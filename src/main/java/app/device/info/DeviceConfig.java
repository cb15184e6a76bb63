package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file the app log and device registration keep their state in.
 */
public final class DeviceConfig {
    public static final String PREFS_NAME = "applog_stats";

    private DeviceConfig() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
