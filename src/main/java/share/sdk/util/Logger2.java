/*
 * Writes debug, info or error messages to android.util.Log when logLevel allows it, and forwards
 * every non-null message to the session's log reporter whatever logLevel is set.
 */
package share.sdk.util;

import android.util.Log;

import app.session.AppSession;

public class Logger2 {
    /**
     * Defaults to INFO, so debug messages skip Logcat but are still reported; set this to
     * Log.DEBUG or lower to see them.
     */
    public static int logLevel = Log.INFO;

    public static void debug(final String tag, final String msg) {
        // A null message is neither logged nor reported.
        if (null == msg) {
            return;
        }
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
        AppSession.Holder.instance.reportLog(Log.DEBUG, tag, msg);
    }

    public static void error(final String tag, final String msg) {
        if (null == msg) {
            return;
        }
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }

        AppSession.Holder.instance.reportLog(Log.ERROR, tag, msg);
    }

    public static void info(final String tag, final String msg) {
        if (null == msg) {
            return;
        }
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
        AppSession.Holder.instance.reportLog(Log.INFO, tag, msg);
    }
}
