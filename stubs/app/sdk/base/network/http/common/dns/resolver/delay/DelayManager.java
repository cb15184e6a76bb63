// Stand-in for the network SDK's request delay manager; written from its callers: it holds the delay attribute only.
package app.sdk.base.network.http.common.dns.resolver.delay;

public final class DelayManager {
    private static final DelayManager INSTANCE = new DelayManager();

    public volatile String attr = "";

    public static DelayManager getInstance() {
        return INSTANCE;
    }
}
