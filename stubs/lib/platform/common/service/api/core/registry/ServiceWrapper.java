// Stands in for the service platform's wrapper around a registered service: holds the service.
package lib.platform.common.service.api.core.registry;

public class ServiceWrapper<T> {
    public final T service;

    public ServiceWrapper(T service) {
        this.service = service;
    }

    public T get() {
        return service;
    }
}
