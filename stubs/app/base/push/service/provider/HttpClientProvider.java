// Stand-in for the push SDK's network client holder (its shortened package as the app imports it), written from its callers.
package app.base.push.service.provider;

import app.base.push.network.NetworkClient;

public class HttpClientProvider {
    private static final NetworkClient CLIENT = new NetworkClient();

    public static NetworkClient getHttpClient() {
        return CLIENT;
    }
}
