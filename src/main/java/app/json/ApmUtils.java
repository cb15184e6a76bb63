package app.json;

import android.util.Log;

/**
 * Where the JSON helpers send the exceptions they catch: each one is written to the log under
 * its scene name, and the helper goes on with its default.
 */
public final class ApmUtils {

    public static final ApmUtils INSTANCE = new ApmUtils();

    private ApmUtils() {
    }

    public void reportInternalError(String scene, Throwable throwable) {
        Log.e("ApmUtils", "internal error in " + scene, throwable);
    }
}
