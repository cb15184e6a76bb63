package app.shortvideo.callback;

/**
 * Callback for a single action, with no arguments or result.
 */
public interface ActionCallback {
    default void invoke() {
        retryPlay();
    }

    /**
     * Plays the current page again, after a load failure among others.
     */
    void retryPlay();
}
