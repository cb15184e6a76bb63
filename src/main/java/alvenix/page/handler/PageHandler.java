package alvenix.page.handler;

/**
 * Marker interface with no methods, so any class can implement it.
 */
public interface PageHandler {
}
