package dorveza.view;

/**
 * The services of one hybrid container, looked up and registered by type.
 */
public interface ServiceLocator {
    <T> T getService(Class<T> clazz);

    <T> void register(Class<T> clazz, T instance);

    void release();
}
