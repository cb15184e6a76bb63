package app.sdk.crash;

import android.util.Log;

/**
 * Logs the crash module's own failures under a tag, so they never reach the app.
 */
public class ErrorLogger {

    public static final ErrorLogger instance = new ErrorLogger();

    public void report(String tag, Throwable throwable) {
        Log.w("npth", tag, throwable);
    }
}
