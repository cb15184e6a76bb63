package lib.shared.app.service;

import app.service.ServiceLocator;
import app.service.ServiceRegistry;

/**
 * The service lookup the store's genre card calls: what the application registered for cls, else
 * the implementation its service proxy names; null when there is none.
 */
public final class ServiceLocatorKt {
    private ServiceLocatorKt() {
    }

    public static <T> T get(Class<T> cls) {
        T service = ServiceRegistry.getService(cls);
        return service != null ? service : ServiceLocator.getService(cls);
    }
}
