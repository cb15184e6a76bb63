/*
 * Output target that replaces android.util.Log for messages, level checks and exception reports.
 */
package app.logging;

public interface  LogSink {
    void debug(String tag, CharSequence message);
    void warn(String tag, CharSequence message);
    void error(String tag, CharSequence message);
    boolean isLoggable(LogLevel level);
    void logException(Throwable t, boolean dumpThread);
}
