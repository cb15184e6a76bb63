package app.bridge.xbridge;

import com.bytedance.sdk.xbridge.protocol.handler.BridgeFactoryManager;
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge;

/**
 * Hands the bridge methods of a container the factory of the app's legacy bridges, once it is set.
 */
public final class BridgeFactoryProvider {
    public BridgeFactoryManager provide() {
        return BDXBridge.bridgeFactoryManager;
    }
}
