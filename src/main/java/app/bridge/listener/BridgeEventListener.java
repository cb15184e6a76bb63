/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.bridge.listener;

public interface BridgeEventListener {}
