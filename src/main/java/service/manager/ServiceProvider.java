package service.manager;

/**
 * Makes the service instance registered for a service interface.
 */
public interface ServiceProvider {
    Object get();
}
