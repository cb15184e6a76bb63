package app.lib.runtime.bridge.core.event;

import app.lib.runtime.bridge.core.method.impl.BridgeEvent;

/**
 * Takes the bridge events handed to it.
 */
public interface EventConsumer {
    void accept(BridgeEvent event);
}
