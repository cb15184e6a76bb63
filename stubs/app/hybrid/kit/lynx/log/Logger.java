// Stands in for the hybrid monitor kit's logger; written from its callers: a line to the log.
package app.hybrid.kit.lynx.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
