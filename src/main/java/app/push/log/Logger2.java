package app.push.log;

import android.util.Log;

/**
 * The push module's log: each line goes to Logcat under the caller's tag when its level is at or
 * above logLevel.
 */
public final class Logger2 {

    public static volatile int logLevel = Log.DEBUG;

    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * A plain log line, at info level.
     */
    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
