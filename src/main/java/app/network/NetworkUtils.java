/*
 * Turns the active NetworkInfo into a yes/no availability and a PlaybackSession kind. Every
 * availability method funnels through isNetworkAvailable and every kind query through
 * getNetworkType, and both start from activeInfo, so a null context, a missing service or a denied
 * permission reads as no connection.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state, read from ConnectivityManager.
 */
public final class NetworkUtils {
    /**
     * The kind of the active connection.
     */
    public enum PlaybackSession {
        /**
         * getValue is the ordinal, so this order fixes the logged codes (NONE 0, MOBILE 1,
         * MOBILE_2G 2, MOBILE_3G 3, WIFI 4, MOBILE_4G 5, MOBILE_5G 6); inserting or reordering
         * constants changes them.
         */
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G, MOBILE_5G;

        /**
         * The code of the kind, as the logs carry it: its place in this list.
         */
        public int getValue() {
            return ordinal();
        }
    }

    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        // A SecurityException, as when the network-state permission is not granted, reads as no
        // active network instead of propagating.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null ? manager.getActiveNetworkInfo() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is still connecting, with isConnected false, counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == PlaybackSession.WIFI;
    }

    /** getNetworkType under the name the dns cache reads it by. */
    public static PlaybackSession currentNetworkType(Context context) {
        return getNetworkType(context);
    }

    public static PlaybackSession getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return PlaybackSession.NONE;
        }
        // Ethernet is reported as WIFI, so isWifi is true on a wired connection too.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return PlaybackSession.WIFI;
        }
        // Any other non-mobile transport, such as Bluetooth or VPN, falls back to plain MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return PlaybackSession.MOBILE;
        }
        // For cellular, the radio subtype picks the generation; e.g. a connected TYPE_MOBILE with
        // NETWORK_TYPE_HSPAP gives MOBILE_3G, whose getValue is 3, and an unlisted subtype gives
        // MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return PlaybackSession.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return PlaybackSession.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return PlaybackSession.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return PlaybackSession.MOBILE_5G;
            default:
                return PlaybackSession.MOBILE;
        }
    }
}
