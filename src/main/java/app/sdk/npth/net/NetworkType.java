package app.sdk.npth.net;

/**
 * The kind of the active connection; the order gives each its code.
 */
public enum NetworkType {
    NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G, MOBILE_5G
}
