package app.network.utils;

import android.content.Context;

/**
 * app.network.NetworkUtils' availability check under the package the series error mapping imports.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.network.NetworkUtils.isNetworkAvailable(context);
    }
}
