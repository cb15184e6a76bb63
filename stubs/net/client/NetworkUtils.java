// Stand-in for the SDK network layer's client holder (net.client.NetworkUtils), written from its
// callers: it keeps the client the host app sets.
package net.client;

public final class NetworkUtils {
    public static volatile Object networkClient = new DefaultNetworkClient();

    private NetworkUtils() {
    }

    public static void setNetworkClient(Object client) {
        networkClient = client;
    }
}
