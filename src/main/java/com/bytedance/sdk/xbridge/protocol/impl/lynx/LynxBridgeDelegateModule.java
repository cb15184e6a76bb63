package com.bytedance.sdk.xbridge.protocol.impl.lynx;

import android.content.Context;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;

/**
 * The module a Lynx page calls the bridge through, registered on each Lynx view with the view's
 * bridge context as its argument.
 */
public final class LynxBridgeDelegateModule {
    private final Context context;
    private final BridgeContext bridgeContext;

    public LynxBridgeDelegateModule(Context context, Object param) {
        this.context = context;
        this.bridgeContext = param instanceof BridgeContext ? (BridgeContext) param : null;
    }

    public Context getContext() {
        return context;
    }

    public BridgeContext getBridgeContext() {
        return bridgeContext;
    }
}
