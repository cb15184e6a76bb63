// Stands in for the network SDK's switches; written from its callers: settings answer their defaults (request encryption off).
package app.base.netlib.config;

public final class NetConfig {
    public static volatile boolean enabled;

    private NetConfig() {
    }
}
