package app.common.logging.core.bridge.impl.util.internal;

import android.util.Log;

/**
 * Log line at a given priority, for the reader's services.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /** Writes msg under tag at level (one of android.util.Log's priorities). */
    public static void log(int level, String tag, String msg) {
        Log.println(level, tag, msg == null ? "null" : msg);
    }
}
