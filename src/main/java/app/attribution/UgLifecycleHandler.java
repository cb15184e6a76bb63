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
}
