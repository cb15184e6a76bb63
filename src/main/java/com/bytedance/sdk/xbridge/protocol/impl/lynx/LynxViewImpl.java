/*
 * Passes the name "bridge", the LynxBridgeDelegateModule class and the stored BridgeContext to the
 * builder's b method, then returns that same builder so setup calls can be chained.
 */
package com.bytedance.sdk.xbridge.protocol.impl.lynx;

import b.k.j.v_2;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;

/**
 * Lynx平台绑定Context和BridgeModule
 */
public final class LynxViewImpl {
    private final String BRIDGE_NAME = "bridge";
    private final BridgeContext mContext;

    public LynxViewImpl(BridgeContext context) {
        mContext = context;
    }

    public final v_2 init(v_2 builder) {
        builder.b(BRIDGE_NAME, LynxBridgeDelegateModule.class, mContext);
        return builder;
    }
}
