// Stand-in for the Pia web runtime SDK's registry of its services, written from its caller. The
// runtime is not here: lookups go to its service lookup stand-in, which has no services.
package app.runtime.core;

public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static <T> T get(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
