package common.network;

import android.content.Context;

/**
 * Network state helpers for the player and underline callers: the same checks as
 * app.network.NetworkUtils, plus a rank of the connection's speed.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.network.NetworkUtils.isNetworkAvailable(context);
    }

    /** 0 without a connection, then 1 (2G) to 5 (Wi-Fi or wired) as the connection gets faster. */
    public static int getNetRank(Context context) {
        switch (app.network.NetworkUtils.getNetworkType(context)) {
            case NONE:
                return 0;
            case MOBILE_2G:
                return 1;
            case MOBILE:
            case MOBILE_3G:
                return 2;
            case MOBILE_4G:
                return 3;
            case MOBILE_5G:
                return 4;
            default:
                return 5;
        }
    }
}
