package app.net;

import android.content.Context;

/**
 * Network state checks, as app.network.NetworkUtils answers them.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return context != null && app.network.NetworkUtils.isConnected(context);
    }
}
