package shared.app.base.util;

import android.util.Log;

/**
 * Static log lines under the caller's tag; d formats its message with the arguments when any are given.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }
}
