/*
 * Two static pass-throughs to logcat at info and warn level; a null message is logged as the text
 * "null".
 */
package app.base.lib.util.log;

import android.util.Log;

/**
 * Logcat logging of the audio services.
 */
public final class AudioLog {
    private AudioLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
