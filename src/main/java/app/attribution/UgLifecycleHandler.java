package app.attribution;

import android.content.Context;

/**
 * init takes a Context. The other hooks take no arguments.
 */
public interface UgLifecycleHandler {
    void start();

    void stop();

    void init(Context context);

    void onDestroy();

    // The names the mall uses when it shows and hides.
    default void onVisible() {
        start();
    }

    default void onInvisible() {
        stop();
    }

    /** The main page left the store tab: attribution stops acting until the store shows again. */
    default void onLeaveTalveTix() {
        stop();
    }
}
