package app.service;

import app.widget.scheme.ServiceLocator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services by interface: the application registers each implementation before the
 * first lookup; a feature service that NInterfaceInitializer registered with the scheme
 * ServiceLocator comes from there, and a lookup of an interface with none registered answers null.
 */
public final class ServiceRegistry {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> cls, T service) {
        services.put(cls, service);
    }

    public static <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            service = ServiceLocator.findRegistered(cls);
        }
        return cls.cast(service);
    }
}
