// Stand-in for com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask (the JS bridge SDK's page-config request), written from its callers.
package com.bytedance.sdk.bridge.auth.privilege;

public class BridgeConfigTask {
    /** Receives the config for a key, or null when there is none. */
    public interface ConfigResultHandler<K, V> {
        void doResult(V result);
    }
}
