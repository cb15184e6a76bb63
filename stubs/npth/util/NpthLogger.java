// Stands in for the crash SDK's (npth) logger; written from its callers: a line to the log.
package npth.util;

import android.util.Log;

public final class NpthLogger {
    private NpthLogger() {
    }

    public static void log(String message) {
        Log.d("npth", message);
    }
}
