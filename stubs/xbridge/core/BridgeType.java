// Stand-in for the bridge SDK's kind of bridge a call came through (web or card page), written
// from its callers.
package xbridge.core;

public enum BridgeType {
    WEB,
    LYNX,
    ALL
}
