package lib.infra.common.settings.service.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services registered by interface; getService answers null for one nobody registered.
 */
public final class ServiceManager {
    public static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> cls, T service) {
        SERVICES.put(cls, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> cls) {
        return (T) SERVICES.get(cls);
    }
}
