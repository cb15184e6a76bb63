package app.sdk.npth.log;

import android.util.Log;

/**
 * Logs the errors the crash reporter catches in itself.
 */
public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static void report(String tag, Throwable throwable) {
        Log.w("npth", tag, throwable);
    }
}
