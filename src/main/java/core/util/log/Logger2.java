package core.util.log;

import android.util.Log;

/**
 * Debug log of the core utilities: lines go to Logcat only while debugEnabled is set.
 */
public final class Logger2 {
    public static volatile boolean debugEnabled = false;

    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
