// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the SDK's service locator, a map from type to its implementation.
package bundled.account.sdk.service.locator;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
