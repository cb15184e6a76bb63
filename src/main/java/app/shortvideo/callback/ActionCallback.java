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

    /**
     * The retry the holder's load-fail view asks for, under the name the holder calls it by.
     */
    default void run2() {
        retryPlay();
    }
}
