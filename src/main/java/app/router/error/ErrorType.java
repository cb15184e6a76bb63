package app.router.error;

/**
 * Route error type.
 */

public enum ErrorType {
    /**
     * parameter error
     */
    PARAMERROR,
    /**
     * not found
     */
    NOTFOUND,
    /**
     * exception error
     */
    EXCEPTION,
    /**
     * Reordering these constants changes their ordinal() values.
     */
    INTERCEPT
}
