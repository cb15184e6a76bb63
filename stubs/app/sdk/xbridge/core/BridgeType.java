// Stand-in for the xbridge service SDK's kind of page a method serves, written from its callers.
package app.sdk.xbridge.core;

public enum BridgeType {
    WEB,
    LYNX,
    ALL
}
