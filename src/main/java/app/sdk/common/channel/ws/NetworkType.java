package app.sdk.common.channel.ws;

/**
 * The kind of network the device is on.
 */
public enum NetworkType {
    NONE,
    WIFI,
    MOBILE,
    MOBILE_3G,
    MOBILE_4G
}
