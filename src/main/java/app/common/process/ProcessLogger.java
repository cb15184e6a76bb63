package app.common.process;

import android.util.Log;

/** Debug log of the process lookups; on only while debug logging is switched on. */
public final class ProcessLogger {
    private static volatile boolean debugEnabled;

    private ProcessLogger() {
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
