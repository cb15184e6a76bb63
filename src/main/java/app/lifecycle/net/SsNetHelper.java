package app.lifecycle.net;

import app.network.sdk.api.http.cookie.handler.NetCookieHandler;

/**
 * Holds the cookie handler of the network client; none until the start code sets one.
 */
public final class SsNetHelper {
    public static volatile NetCookieHandler interceptor;

    private SsNetHelper() {
    }
}
