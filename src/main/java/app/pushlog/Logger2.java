package app.pushlog;

import android.util.Log;

/**
 * The push module's debug log, off unless a debug build turns it on.
 */
public class Logger2 {

    public static volatile boolean debugEnabled;

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
}
