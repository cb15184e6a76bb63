package app.log.format;

/**
 * This is a runtime exception that indicates that there are some problems during a log format step (when calling {@link Formatter2#format(Object)}).
 */

public class LogFormatException extends RuntimeException {


    private static final long serialVersionUID = -5365630128856068164L;

    /**
     * Unchecked, so callers of a formatter need not declare it.
     */
    public LogFormatException(String message) {
        super(message);
    }

    public LogFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
