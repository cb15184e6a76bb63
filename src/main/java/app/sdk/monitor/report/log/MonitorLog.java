package app.sdk.monitor.report.log;

import android.util.Log;

/**
 * The monitor modules' error log.
 */
public class MonitorLog {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
