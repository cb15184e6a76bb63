package com.belnevio.read.component.shortvideo.impl.util;

import android.util.Log;

/**
 * Info-level log line of the short-series player.
 */
public final class LogHelper {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
