package alvenix.page.handler;

/**
 * Listener for the module's config updates; its one method does nothing unless overridden, so any
 * class can implement it.
 */
public interface PageHandler {
    default void onConfigUpdate(boolean isAlveNixEnabled, boolean restart) {
    }
}
