/*
 * Writes printf-style messages to Logcat at info, debug or error. Each public method builds its
 * text through the private format helper, which falls back to the raw format when filling fails.
 */
package lib.core.base.log;

import android.util.Log;

/**
 * Logcat logging with printf-style messages: the arguments fill the format, as String.format does.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        // A null format logs as the text null. With no arguments the format is logged as it
        // stands, so a lone percent sign does not fail.
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
