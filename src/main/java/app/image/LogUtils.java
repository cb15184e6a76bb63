package app.image;

/**
 * LogUtils2 under the name some callers use, with the short forms i, e and error.
 */
public class LogUtils extends LogUtils2 {
    public static void i(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    /** Hands the throwable to the exception monitor; the level is not used by it. */
    public static void reportException(Throwable throwable, int level) {
        app.monitor.util.MonitorUtils.reportThrowable(throwable);
    }
}
