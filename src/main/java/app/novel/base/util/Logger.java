package app.novel.base.util;

import app.image.LogUtils2;

/**
 * The social service's name for the app log; hands on to LogUtils2.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String msg, Object... args) {
        LogUtils2.e(tag, msg, args);
    }
}
