// Stands in for the base library's network environment: one shared config object that the
// report manager is given.
package app.base.network.env;

public final class NetworkEnv {
    private static final NetworkEnv CONFIG = new NetworkEnv();

    private NetworkEnv() {
    }

    public static NetworkEnv getConfig() {
        return CONFIG;
    }
}
