// Stand-in for com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager (the JS bridge SDK's web view client plugins), written from its callers.
package com.bytedance.sdk.bridge.js.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JSBridgePluginManager {
    public static final JSBridgePluginManager INSTANCE = new JSBridgePluginManager();

    private final List<WebViewClientPlugin> jsWebViewClientPlugins = new CopyOnWriteArrayList<>();
    private volatile boolean pluginEnable;

    private JSBridgePluginManager() {
    }

    public void setPluginEnable(boolean enable) {
        this.pluginEnable = enable;
    }

    public List<WebViewClientPlugin> getJsWebViewClientPlugins() {
        return jsWebViewClientPlugins;
    }
}
