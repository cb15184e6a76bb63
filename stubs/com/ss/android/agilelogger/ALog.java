// Stands in for the maker's file logger (com.ss.android.agilelogger), which no registry serves and
// whose writer is native: each line goes to logcat, so there is nothing to set up, buffer or flush,
// no log folder (sConfig.f stays null) and no native writer (its address is 0).
package com.ss.android.agilelogger;

import android.util.Log;

public final class ALog {
    public static final Config sConfig = new Config();

    public static final class Config {
        /** The folder of the log files; none are written here. */
        public String f;
    }

    private ALog() {
    }

    public static boolean isInitSuccess() {
        return true;
    }

    public static void println(int level, String tag, String msg, Enum<?> formatType) {
        Log.println(level, tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void syncFlush() {
    }

    public static long getALogSimpleWriteFuncAddr() {
        return 0L;
    }
}
