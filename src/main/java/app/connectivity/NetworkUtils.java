package app.connectivity;

import android.content.Context;

/**
 * Network checks, as app.network.NetworkUtils answers them.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return context != null && app.network.NetworkUtils.isNetworkAvailable(context);
    }
}
