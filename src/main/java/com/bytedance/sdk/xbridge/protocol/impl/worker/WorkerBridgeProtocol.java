/*
 * Bridge protocol for the Worker platform. Each incoming message yields a fresh BridgeCall, bound
 * to the base class context and tagged PlatForm.Worker, and the message text itself is not parsed.
 * init only writes an info log when the debug environment is on. sendEvent does nothing, so events
 * are never pushed back through this protocol.
 */
package com.bytedance.sdk.xbridge.protocol.impl.worker;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall;
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeProtocol;
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebView;
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils;

public final class WorkerBridgeProtocol extends IBridgeProtocol {
    private final String url;
    public static final Companion Companion = new Companion();
    public static final String TAG = "WorkerBridge";

    public WorkerBridgeProtocol(BridgeContext context) {
        super(context);
        IWebView webview = context.getWebview();
        String url;
        // The URL is read once, at construction. A missing webview and a null URL both leave it as
        // the empty string, so the field is never null.
        if (webview == null || (url = webview.getUrl()) == null) {
            url = "";
        }
        this.url = url;
    }

    @Override
    public BridgeCall createBridgeCall(String msg) {
        BridgeCall bridgeCall = new BridgeCall(getMContext());
        bridgeCall.setPlatform(BridgeCall.PlatForm.Worker);
        return bridgeCall;
    }

    @Override
    public void init() {
        LogUtils.INSTANCE.i(TAG, "init worker bridge protocol");
    }

    @Override
    public void sendEvent(String name, Object data) {
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
