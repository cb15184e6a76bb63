// Stand-in for com.bytedance.sdk.bridge.js.auth.JSBridgeConfigTask (the JS bridge SDK's page config request), written from its callers.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches the method config of pages; the configs already known are kept by page address.
 */
public abstract class JSBridgeConfigTask {
    public static final Map<String, JSConfigItem> configItems = new ConcurrentHashMap<>();

    public abstract void requestConfig(Map<String, String> params,
                                       BridgeConfigTask.ConfigResultHandler<String, JSConfigItem> configResultHandler);
}
