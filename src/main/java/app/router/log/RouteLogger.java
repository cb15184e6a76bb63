/*
 * Debug logging for the router, written under the SmartRouter tag only while enabled is true.
 */
package app.router.log;

import android.util.Log;

public final class RouteLogger {
    public static boolean enabled;

    public static void log(String text) {
        if (enabled) {
            Log.d("SmartRouter", text);
        }
    }
}
