package app.lib.billing.state.analytics;

/**
 * Where the billing state machine logs its events, errors and messages.
 */
public interface Analytics {
    void logEvent(String category, String name, Object value);

    void logError(String error);

    void logMessage(String message);
}
