// Stand-in for the xbridge SDK's kind of page a bridge call comes from (app.security.bridge.core), written from its callers.
package app.security.bridge.core;

public enum BridgeType {
    WEB,
    LYNX,
    ALL
}
