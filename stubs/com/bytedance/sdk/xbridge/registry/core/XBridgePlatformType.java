// Stand-in for com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType (the bridge SDK's container kinds), written from its callers.
package com.bytedance.sdk.xbridge.registry.core;

public enum XBridgePlatformType {
    NONE,
    WEB,
    LYNX
}
