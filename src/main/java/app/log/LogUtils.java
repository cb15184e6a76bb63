package app.log;

import app.image.LogUtils2;

/**
 * The app's log helpers (app.image.LogUtils2) under the name these callers import.
 */
public class LogUtils extends LogUtils2 {

    /** Logs msg at error level followed by the cause's stack trace. */
    public static void errorWithCause(String tag, String msg, Throwable cause) {
        errorLogThrowable(tag, msg, cause);
    }
}
