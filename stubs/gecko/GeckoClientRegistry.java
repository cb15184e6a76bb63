// Stand-in for the resource updater SDK's (geckox) registry of clients by access key, under the
// shortened package its callers import; written from them.
package gecko;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeckoClientRegistry {
    public static final GeckoClientRegistry INSTANCE = new GeckoClientRegistry();
    public static final Map<String, GeckoClient> clients = new ConcurrentHashMap<>();

    private GeckoClientRegistry() {
    }

    public static GeckoClient getClient(String accessKey) {
        return accessKey == null ? null : clients.get(accessKey);
    }
}
