package app.sdk.core.report.util;

import android.util.Log;

/**
 * Writes the SDK's error reports to the log.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void write(String tag, String report) {
        Log.w(tag, report);
    }
}
