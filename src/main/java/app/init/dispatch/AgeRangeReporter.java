package app.init.dispatch;

/**
 * Looks up a registered service by its interface.
 */
public interface AgeRangeReporter {
    <T> T get(Class<T> cls);
}
