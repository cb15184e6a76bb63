// Stand-in for com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod (the bridge SDK's bridge method), written from its callers.
package com.bytedance.sdk.xbridge.registry.core;

import java.util.Map;

public interface IDLXBridgeMethod {
    /** Who may call the method. */
    enum Access {
        PUBLIC,
        PROTECT,
        PRIVATE,
        SECURE
    }

    /** Receives the answer as a map: code, msg and data. */
    interface Callback {
        void invoke(Map<String, Object> data);
    }

    String getName();

    Access getAccess();

    void realHandle(Map<String, ? extends Object> params, Callback callback, XBridgePlatformType type);
}
