package app.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services by interface: the application registers each implementation before the
 * first lookup, and a lookup of an interface with none registered answers null.
 */
public final class ServiceRegistry {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> cls, T service) {
        services.put(cls, service);
    }

    public static <T> T getService(Class<T> cls) {
        return cls.cast(services.get(cls));
    }
}
