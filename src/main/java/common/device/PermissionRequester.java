package common.device;

import android.content.Context;

import app.network.NetworkUtils;

/**
 * The device checks the audio preloader makes before a request; the network check is
 * NetworkUtils'.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
