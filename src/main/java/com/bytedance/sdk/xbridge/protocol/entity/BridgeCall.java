package com.bytedance.sdk.xbridge.protocol.entity;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;

/**
 * One call of a bridge method from a page: where it came from, what it asked for and when.
 */
public class BridgeCall {
    /** The kind of page the call came from. */
    public enum PlatForm {
        Web, Lynx, Worker
    }

    public final BridgeContext context;
    private PlatForm platform = PlatForm.Web;
    /** The bridge method called. */
    public String bridgeName;
    public String nameSpace;
    public String url;
    public String protocolVersion;
    /** The call message as the page sent it. */
    public String invocation;
    public String rawReq;
    public Object params;
    /** When the page sent the call, and when the native side began handling it. */
    public long timestamp;
    public long callBeginTime;
    public boolean hitBusinessHandler;
    public boolean isInMainThread;

    public BridgeCall(BridgeContext context) {
        this.context = context;
        this.callBeginTime = System.currentTimeMillis();
    }

    public PlatForm getPlatform() {
        return platform;
    }

    public void setPlatform(PlatForm platform) {
        this.platform = platform;
    }
}
