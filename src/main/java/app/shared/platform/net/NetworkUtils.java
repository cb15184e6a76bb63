package app.shared.platform.net;

import android.content.Context;

/**
 * app.network.NetworkUtils' connectivity check under the package the comic download page imports.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        return app.network.NetworkUtils.isNetworkConnected(context);
    }
}
