package app.image;

/**
 * LogUtils2 under the name some callers use, with the short forms debug, i and error.
 */
public class AppLog2 extends LogUtils2 {
    public static void debug(String tag, String msg, Object... args) {
        debugLog(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        errorLogThrowable(tag, msg, throwable);
    }

    public static void error(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }
}
