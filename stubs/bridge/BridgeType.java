// Stand-in for the bridge SDK's kind of page a bridge call comes from, written from its callers.
package bridge;

public enum BridgeType {
    NONE,
    WEB,
    LYNX
}
