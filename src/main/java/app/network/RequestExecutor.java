/*
 * An empty interface, with no methods, that ByteBenchNetwork implements.
 */
package app.network;

public interface RequestExecutor {
}
