package app.common.base.ext.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** The public disk cache's entry (scope, namespace, key), or null. */
    public static Object getCachedValue(String scope, String namespace, String key) {
        return app.player.callback.AppUtils.getCachedValue(scope, namespace, key);
    }

    public static void clearCacheEntry(String scope, String namespace, String key) {
        app.player.callback.AppUtils.clearCacheEntry(scope, namespace, key);
    }
}
