package app.bridge.core;

/**
 * The kind of page a bridge call comes from.
 */
public enum BridgeType {
    WEB,
    LYNX,
    ALL
}
