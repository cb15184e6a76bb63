package app.layout.inflater.logging;

/**
 * Where the inflater writes its debug, info and error lines.
 */
public interface Logger {
    void debug(int priority, String tag, String msg);

    void info(int priority, String tag, String msg);

    void error(int priority, String tag, String msg, Throwable t);
}
