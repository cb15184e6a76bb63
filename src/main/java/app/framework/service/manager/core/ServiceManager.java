package app.framework.service.manager.core;

import lib.service.manager.api.core.locator.ServiceLocator;

/**
 * The service locator under the name these callers import.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> cls) {
        return ServiceLocator.getService(cls);
    }
}
