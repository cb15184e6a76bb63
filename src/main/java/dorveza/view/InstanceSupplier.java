package dorveza.view;

/**
 * Supplies the instance registered for a service type.
 */
public interface InstanceSupplier<T> {
    T provideInstance();
}
