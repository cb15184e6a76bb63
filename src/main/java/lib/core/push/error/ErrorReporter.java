package lib.core.push.error;

/**
 * Receives the push module's setup errors, to be reported by the host app.
 */
public interface ErrorReporter {
}
