// Stands in for the service platform's registry: the services registered per interface, kept
// in memory for the process.
package lib.platform.common.service.api.core.registry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public final Map<Class<?>, Set> services = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    }
}
