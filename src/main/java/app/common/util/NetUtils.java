package app.common.util;

import android.net.Uri;

/**
 * Helpers for page URLs.
 */
public final class NetUtils {
    private NetUtils() {
    }

    /** The decoded value of the query parameter name in uri, or null when it has none or is not hierarchical. */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }
}
