// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.utils), which no registry serves and which
// decodes with native code: the engine's log: lines go to logcat.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public final class TTVideoEngineLog {
    private static Object listener;

    private TTVideoEngineLog() {
    }

    public static void setListener(Object logListener) {
        listener = logListener;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
