package app.lib.common.util;

import android.content.Context;

/**
 * Network state under the name the book-mall request tracking imports; hands on to app.network.NetworkUtils.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return context != null && app.network.NetworkUtils.isNetworkAvailable(context);
    }
}
