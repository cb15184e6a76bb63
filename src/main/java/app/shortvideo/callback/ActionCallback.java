package app.shortvideo.callback;

/**
 * Callback for a single action, with no arguments or result.
 */
public interface ActionCallback {
    void invoke();
}
