/*
 * Writes debug messages under one fixed tag while the public enabled flag is set; the flag starts
 * as whether that tag is loggable at DEBUG.
 */
package app.log;

import android.util.Log;

/**
 * 日志记录器
 *
 */
public class WatsonLog {
    public static boolean enabled;
    private static final String WATSON_TAG = "watson_assist";

    static {
        enabled = Log.isLoggable(WATSON_TAG, Log.DEBUG);
    }

    public static void log(String log) {
        if (enabled) {
            Log.d(WATSON_TAG, log);
        }
    }
}
