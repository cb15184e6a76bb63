/*
 * Every default method is an alias that forwards to one of the four abstract log calls or to
 * getLogLevel. An implementer therefore writes getLogLevel, logDebug, logInfo, logWarn and
 * logError, and the aliases follow from them. The overridden getLevel, e and i are how this type
 * meets LogProxy and ReaderLogger.
 */
package app.reader.api;

/**
 * The reader's log sink: a level threshold and one call per Android log level (debug, info,
 * warn, error). Callers reach the four calls under several names.
 */
public interface ReaderEvents extends app.reader.logging.LogProxy, app.reader.logging.ReaderLogger {
    int getLogLevel();

    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logWarn(String tag, String message);

    void logError(String tag, String message);

    /**
     * Returns the log level threshold, the same value as getLevel, not a tally of events.
     */
    default int getEventCount() {
        return getLogLevel();
    }

    default void debug(String tag, String message) {
        logDebug(tag, message);
    }

    default void info(String tag, String message) {
        logInfo(tag, message);
    }

    default void warn(String tag, String message) {
        logWarn(tag, message);
    }

    default void error(String tag, String message) {
        logError(tag, message);
    }

    /**
     * The lettered aliases map E to debug, C to info, A to warn and D to error, and plain onEvent
     * goes to info, so changing one mapping reroutes every caller of that alias.
     */
    default void onEventE(String tag, String message) {
        logDebug(tag, message);
    }

    default void onEventC(String tag, String message) {
        logInfo(tag, message);
    }

    default void onEventA(String tag, String message) {
        logWarn(tag, message);
    }

    default void onEventD(String tag, String message) {
        logError(tag, message);
    }

    default void onEvent(String tag, String message) {
        logInfo(tag, message);
    }

    @Override
    default int getLevel() {
        return getLogLevel();
    }

    /**
     * e goes to error and i goes to info, matching the Android Log letter convention.
     */
    @Override
    default void e(String tag, String message) {
        logError(tag, message);
    }

    @Override
    default void i(String tag, String message) {
        logInfo(tag, message);
    }
}
