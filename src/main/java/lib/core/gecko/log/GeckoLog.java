package lib.core.gecko.log;

import android.util.Log;

/**
 * The log of package updates and unpacking.
 */
public final class GeckoLog {
    private GeckoLog() {
    }

    /** Logs the parts joined, at debug. */
    public static void debug(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.d(tag, sb.toString());
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
