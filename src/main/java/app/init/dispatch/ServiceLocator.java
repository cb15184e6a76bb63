/*
 * Looks up services by class. If a delegate is set, the lookup is forwarded to it, and the
 * delegate must be a ServiceLocator or the cast fails; otherwise ServiceRegistry is asked.
 */
package app.init.dispatch;

import app.service.ServiceRegistry;

public final class ServiceLocator implements AgeRangeReporter {
    public static final ServiceLocator instance = new ServiceLocator();
    public static AgeRangeReporter delegate;

    public <T> T get(Class<T> cls) {
        AgeRangeReporter ageRangeReporter = delegate;
        if (ageRangeReporter != null) {
            return ((ServiceLocator) ageRangeReporter).get(cls);
        }
        return ServiceRegistry.getService(cls);
    }
}
