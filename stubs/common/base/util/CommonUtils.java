// Stands in for the crash SDK's (npth) switches and event marks; written from its callers: switches answer their defaults (off), events are logged and dropped.
package common.base.util;

import android.util.Log;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isFeatureEnabled(String key) {
        return false;
    }

    public static boolean isSwitchOn(String key) {
        return false;
    }

    public static void markEvent(String event) {
        Log.d("npth", event);
    }
}
