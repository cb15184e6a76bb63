package com.bytedance.sdk.xbridge.protocol.entity;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;
import com.bytedance.sdk.xbridge.protocol.impl.lifecycle.LifeCycleMessageModel;
import com.bytedance.sdk.xbridge.protocol.impl.monitor.MonitorBuilder;
import com.lynx.react.bridge.JavaOnlyMap;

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
    /** The step timestamps of a Web call, made when the call starts. */
    public LifeCycleMessageModel lifeCycleMessageModel;
    /** The sizes and timings of a Web call for the global monitor, when it is watched. */
    public MonitorBuilder monitorBuilder;
    /** The message the page gets back, once made. */
    public String callbackMsg;
    public long beginCreateCallBaskMsgTime;
    public long endCreateCallBaskMsgTime;
    /** The answer of a Lynx call, as Lynx gets it. */
    public JavaOnlyMap lynxCallbackMap;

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
