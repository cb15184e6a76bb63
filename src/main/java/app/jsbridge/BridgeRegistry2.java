/*
 * Holds one public static, mutable slot for a BridgeRegistry2 instance, initially null.
 */
package app.jsbridge;

public class BridgeRegistry2 {
    public static BridgeRegistry2 registered;
}
