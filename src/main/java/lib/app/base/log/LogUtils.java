package lib.app.base.log;

import app.image.LogUtils2;

/**
 * Error logging for the settings init tasks; the lines go to the app's log (LogUtils2).
 */
public final class LogUtils {
    public static final String TAG = LogUtils2.TAG;

    private LogUtils() {
    }

    public static void error(String msg, Object... args) {
        LogUtils2.errorLog(TAG, msg, args);
    }

    public static void errorWithTag(String tag, String msg, Object... args) {
        LogUtils2.errorLog(tag, msg, args);
    }
}
