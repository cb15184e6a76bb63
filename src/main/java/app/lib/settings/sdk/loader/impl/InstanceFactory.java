package app.lib.settings.sdk.loader.impl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings classes' helper objects (default-value providers, converters): one of each class,
 * made by the settings class's InstanceCreator on first use and shared afterwards.
 */
public final class InstanceFactory {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private InstanceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T createInstance(Class<T> cls, InstanceCreator creator) {
        Object instance = instances.get(cls);
        if (instance == null) {
            instance = creator.create(cls);
            if (instance != null) {
                Object previous = instances.putIfAbsent(cls, instance);
                if (previous != null) {
                    instance = previous;
                }
            }
        }
        return (T) instance;
    }
}
