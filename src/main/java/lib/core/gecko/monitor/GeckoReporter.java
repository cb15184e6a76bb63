package lib.core.gecko.monitor;

import android.util.Log;

/**
 * Reports package access and unpack errors; here each report is logged and dropped.
 */
public final class GeckoReporter {
    private static final String TAG = "GeckoReporter";

    private GeckoReporter() {
    }

    /** A read of channel/filePath: the version found (null when none) and whether it was the first. */
    public static void reportAccess(String channel, String filePath, String version, String type, boolean found,
            boolean firstConsumed, long time, long resLastModified) {
        Log.d(TAG, "access " + channel + "/" + filePath + " version=" + version + " type=" + type + " found=" + found
                + " first=" + firstConsumed);
    }

    public static void reportError(int stage, int code, String message, String channel, long time) {
        Log.w(TAG, "error stage=" + stage + " code=" + code + " channel=" + channel + ": " + message);
    }
}
