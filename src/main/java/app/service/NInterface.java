package app.service;

/**
 * The app's feature interfaces by class, as the data repositories look them up: the service
 * ServiceLocator holds for it.
 */
public final class NInterface {

    private NInterface() {
    }

    public static <T> T api(Class<T> cls) {
        return ServiceLocator.getService(cls);
    }
}
