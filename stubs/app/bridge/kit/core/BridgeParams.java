// Stand-in for the xbridge kit's params of a bridge call (app.bridge.kit.core), written from its callers, which only hand it on.
package app.bridge.kit.core;

public class BridgeParams {
}
