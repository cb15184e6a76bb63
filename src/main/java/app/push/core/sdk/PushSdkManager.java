package app.push.core.sdk;

import android.util.Log;

/**
 * Stands in for the push SDK's sync of its configuration with the push server: push registers
 * nothing here, so a sync only logs a line.
 */
public final class PushSdkManager {
    private PushSdkManager() {
    }

    public static void sync() {
        Log.i("PushSdkManager", "sync: push registers nothing");
    }
}
