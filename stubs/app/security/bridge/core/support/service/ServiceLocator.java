// Stand-in for the xbridge SDK's lookup of a container's services (app.security.bridge.core.support.service), written from its callers.
package app.security.bridge.core.support.service;

public interface ServiceLocator {
    /** The container's service of that class, or null. */
    <T> T getService(Class<T> clazz);
}
