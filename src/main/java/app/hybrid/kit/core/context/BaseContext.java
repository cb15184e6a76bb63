package app.hybrid.kit.core.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The context of one hybrid container, handed to the loaders that fill it: the services put into
 * it for its page, by type.
 */
public class BaseContext {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> T get(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    public <T> void put(Class<T> clazz, T service) {
        if (service == null) {
            services.remove(clazz);
        } else {
            services.put(clazz, service);
        }
    }
}
