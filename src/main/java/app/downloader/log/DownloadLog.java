package app.downloader.log;

import android.util.Log;

/**
 * The download module's debug log, off unless a debug build turns it on.
 */
public class DownloadLog {

    public static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
