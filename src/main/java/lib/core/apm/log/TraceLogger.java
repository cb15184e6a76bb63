/*
 * Writes the trace module's log lines to Logcat at debug, info or error. Each public method first
 * fills the format with its arguments through the private format helper.
 */
package lib.core.apm.log;

import android.util.Log;

/**
 * The trace module's log: a format string and its arguments, written to Logcat.
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        // A mismatched format, or a null format with arguments, is caught and logged unfilled. For
        // example, format("%d", "x") logs "%d".
        try {
            return String.format(format, args);
        } catch (Throwable e) {
            return String.valueOf(format);
        }
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
