package app.alvenix.marker;

/**
 * Marks a service that pages reach through the bridge.
 */
public interface BridgeMarker {
}
