/*
 * Logs push debug messages under the PushDebug tag while the volatile enabled switch is on.
 */
package lib.core.msg.debug;

import android.util.Log;

/**
 * The push messages' debug log.
 */
public final class DebugLogger {
    public static volatile boolean enabled = true;

    private DebugLogger() {
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d("PushDebug", String.valueOf(msg));
        }
    }
}
