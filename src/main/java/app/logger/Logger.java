package app.logger;

import android.util.Log;

/**
 * The benchmark logger: writes to logcat with tagPrefix before each tag; logLevel is the level the
 * host set.
 */
public final class Logger {
    public static volatile String tagPrefix = "";
    public static volatile byte logLevel;

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tagPrefix + tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tagPrefix + tag, message);
    }
}
