package app.util.store;

import android.content.Context;

import app.util.common.SpConfig;

/**
 * Keeps the time of the app's last launch.
 */
public class LaunchTimeStore {

    public static void saveLaunchTime(Context context, long time) {
        if (context != null) {
            context.getSharedPreferences(SpConfig.SP_NAME, Context.MODE_PRIVATE).edit().putLong("last_launch_time", time).apply();
        }
    }
}
