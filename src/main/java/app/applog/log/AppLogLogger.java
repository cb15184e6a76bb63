package app.applog.log;

/**
 * Where the event log SDK writes its own log lines, one method a level.
 */
public interface AppLogLogger {
    void verbose(String message, Throwable throwable);

    void debug(String message, Throwable throwable);

    void info(String message, Throwable throwable);

    void warn(String message, Throwable throwable);

    void error(String message, Throwable throwable);
}
