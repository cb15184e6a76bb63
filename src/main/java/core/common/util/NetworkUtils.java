package core.common.util;

import android.content.Context;

/**
 * app.network.NetworkUtils' availability check under the package the comic page holder imports.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.network.NetworkUtils.isNetworkAvailable(context);
    }
}
