// Stand-in for the push SDK's logger (its shortened package as the app imports it), written from its
// callers: debug lines go to the Android log while debugEnabled is set.
package novel.sdk.push.log;

import android.util.Log;

public final class Logger2 {
    public static volatile boolean debugEnabled;

    private Logger2() {
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
}
