// Stand-in for the Pia web runtime SDK's log (app.runtime.utils), written from its callers.
package app.runtime.utils;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    /** Logs message with throwable under tag; bit 4 of mask gives the tag "PiaRuntime". */
    public static void log(String message, Throwable throwable, String tag, int mask) {
        Log.e((mask & 4) != 0 || tag == null ? "PiaRuntime" : tag, message, throwable);
    }
}
