// Stands in for the Lynx UI engine (com.lynx.tasm.base), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The engine's log: lines go to logcat at the given priority.
package com.lynx.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag, msg);
    }

    /** Logs msg under tag at the given priority. */
    public static void e(int priority, String tag, String msg) {
        log(priority, tag, msg);
    }
}
