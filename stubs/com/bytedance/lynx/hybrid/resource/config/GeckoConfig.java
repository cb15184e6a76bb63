// Stand-in for com.bytedance.lynx.hybrid.resource.config.GeckoConfig (the hybrid container's offline-package settings), written from its callers.
package com.bytedance.lynx.hybrid.resource.config;

public class GeckoConfig {
    public final String accessKey;
    public final String channel;
    public final boolean needLocal;
    public final boolean waitGeckoUpdate;

    public GeckoConfig(String accessKey, String channel, boolean needLocal, boolean waitGeckoUpdate) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.needLocal = needLocal;
        this.waitGeckoUpdate = waitGeckoUpdate;
    }
}
