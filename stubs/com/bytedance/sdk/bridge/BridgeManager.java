// Stand-in for com.bytedance.sdk.bridge.BridgeManager (the JS bridge SDK's entry for app-wide bridges), written from its callers.
package com.bytedance.sdk.bridge;

public final class BridgeManager {
    public static final BridgeManager INSTANCE = new BridgeManager();

    private BridgeManager() {
    }

    /** Makes the object's bridge methods callable from every page. */
    public void registerGlobalBridge(Object bridge) {
        BridgeRegistry.registerBridge(bridge);
    }
}
