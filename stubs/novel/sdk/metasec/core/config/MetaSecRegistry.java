// Stands in for the security SDK's registry of initialised managers, by app id; its class lock
// guards init.
package novel.sdk.metasec.core.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetaSecRegistry {
    private static final Map<String, MetaSecManager> managers = new ConcurrentHashMap<>();

    private MetaSecRegistry() {
    }

    public static MetaSecManager getManager(String appId) {
        return appId == null ? null : managers.get(appId);
    }

    public static void register(MetaSecManager manager) {
        managers.put(manager.appId, manager);
    }
}
