// Stand-in for the Pia web runtime SDK's lookup of its own services, written from its callers. The
// runtime is not here, so it has no services: every lookup answers null.
package app.runtime.core;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> clazz) {
        return null;
    }
}
