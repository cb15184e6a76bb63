package app.sdk.apm.monitor.core.api;

import android.util.Log;

/**
 * Reports exceptions that the app caught; here each report is logged.
 */
public class ExceptionMonitor {

    private static final ExceptionMonitor INSTANCE = new ExceptionMonitor();

    public static ExceptionMonitor getInstance() {
        return INSTANCE;
    }

    public void report(String type, String json, String message, boolean immediate) {
        Log.w("ExceptionMonitor", type + " " + message + " " + json);
    }
}
