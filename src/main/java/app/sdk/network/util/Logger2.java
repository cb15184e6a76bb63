package app.sdk.network.util;

import android.util.Log;

/**
 * The network helpers' debug log.
 */
public class Logger2 {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
