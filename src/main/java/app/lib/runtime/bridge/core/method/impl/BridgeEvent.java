package app.lib.runtime.bridge.core.method.impl;

/**
 * A named event sent through the bridge runtime.
 */
public class BridgeEvent {
    public final String name;

    public BridgeEvent(String name) {
        this.name = name;
    }
}
