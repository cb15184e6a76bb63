// Stand-in for the xbridge kit's kind of page a bridge call comes from (app.bridge.kit.core), written from its callers.
package app.bridge.kit.core;

public enum BridgeType {
    WEB,
    LYNX
}
