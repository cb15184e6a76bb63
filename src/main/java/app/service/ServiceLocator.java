package app.service;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up the app's services by interface: an instance made before, else one its factory makes
 * now (the factory is dropped once its instance is kept), else the one registered in
 * ServiceRegistry; null when there is none.
 */
public class ServiceLocator {

    public static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<Class, ServiceFactory> factories = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(cls);
                if (instance == null) {
                    ServiceFactory factory = factories.get(cls);
                    if (factory != null) {
                        instance = factory.create();
                        instances.put(cls, instance);
                        factories.remove(cls);
                    }
                }
            }
        }
        if (instance == null) {
            return ServiceRegistry.getService(cls);
        }
        return cls.cast(instance);
    }

    public static <T> T get(Class<T> cls) {
        return getService(cls);
    }
}
