/*
 * Base class for each platform adapter. It holds the BridgeContext passed at construction and
 * leaves parsing a message into a BridgeCall, setup and event sending to subclasses.
 */
package com.bytedance.sdk.xbridge.protocol.interfaces;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall;

/**
 * 桥的协议（适配层）
 */
public abstract class IBridgeProtocol {
    private final BridgeContext mContext;

    public IBridgeProtocol(BridgeContext context) {
        this.mContext = context;
    }

    public final BridgeContext getMContext() {
        return mContext;
    }

    /**
     * JSB调用Native的时候，由Native侧自行解析协议
     * @param msg 协议内容
     */
    public abstract BridgeCall createBridgeCall(String msg);

    /**
     * Subclasses decide what setup means; the Lynx version does nothing and the Worker version
     * only logs.
     */
    public abstract void init();

    public abstract void sendEvent(String name, Object data);
}
