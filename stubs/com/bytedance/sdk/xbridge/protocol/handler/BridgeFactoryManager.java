// Stand-in for com.bytedance.sdk.xbridge.protocol.handler.BridgeFactoryManager (the bridge SDK's legacy-bridge factory (its checkAndInitBridge takes the app's com.bytedance.sdk.xbridge.protocol.BridgeContext and is left out)), written from its callers.
package com.bytedance.sdk.xbridge.protocol.handler;

public class BridgeFactoryManager {
}
