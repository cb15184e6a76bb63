package app.rpc.util;

/**
 * Something under way that can be stopped.
 */
public interface Cancelable {
    void cancel();
}
