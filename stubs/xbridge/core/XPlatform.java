// Stand-in for the bridge SDK's kind of page a bridge method is called from, written from its
// callers.
package xbridge.core;

public enum XPlatform {
    WEB,
    LYNX
}
