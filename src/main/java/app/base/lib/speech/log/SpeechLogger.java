package app.base.lib.speech.log;

import android.util.Log;

/**
 * Logcat logger of the speech services under one tag.
 */
public final class SpeechLogger {
    public final String tag;

    public SpeechLogger(String tag) {
        this.tag = tag;
    }

    /** priority is one of Log.VERBOSE to Log.ASSERT. */
    public void log(int priority, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
