/*
 * Looks up a service by building the class NAME__ServiceProxy beside its interface and asking it
 * for an instance, caching found services per interface.
 */
package lib.service.manager.api.core.locator;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface through the proxy generated beside it
 * (NAME__ServiceProxy), and keeps one instance per interface. Null when there is none.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> cls) {
        // Fast path without the lock; ConcurrentHashMap makes the read safe while another thread
        // writes.
        Object service = SERVICES.get(cls);
        if (service != null) {
            return (T) service;
        }
        synchronized (SERVICES) {
            // Checked again under the lock so two threads that missed together build only one
            // instance.
            service = SERVICES.get(cls);
            if (service == null) {
                try {
                    Class<?> proxyClass = Class.forName(cls.getName() + "__ServiceProxy", true, cls.getClassLoader());
                    Object proxy = proxyClass.getDeclaredConstructor().newInstance();
                    if (proxy instanceof IServiceProxy) {
                        service = ((IServiceProxy<?>) proxy).newInstance();
                    }
                } catch (ReflectiveOperationException | LinkageError e) {
                    service = null;
                }
                // Null is not stored, since ConcurrentHashMap rejects null values, so a miss is
                // retried on each call.
                if (service != null) {
                    SERVICES.put(cls, service);
                }
            }
        }
        return (T) service;
    }
}
