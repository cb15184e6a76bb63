package com.bytedance.sdk.xbridge.protocol;

import com.bytedance.sdk.xbridge.protocol.impl.monitor.IBridgeMonitor;
import com.bytedance.sdk.xbridge.protocol.impl.monitor.JSBErrorReportModel;
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebView;
import com.lynx.tasm.LynxView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The container a bridge serves: its id, the web page or Lynx view it talks to, and the monitors
 * told of the calls.
 */
public class BridgeContext {
    private final String containerId;
    private IWebView webview;
    private LynxView lynxView;
    private final List<IBridgeMonitor> monitors = new CopyOnWriteArrayList<>();
    private final DefaultBridgeLifeClientImp bridgeLifeClientImp = new DefaultBridgeLifeClientImp(this);

    public BridgeContext(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public IWebView getWebview() {
        return webview;
    }

    public void setWebview(IWebView webview) {
        this.webview = webview;
    }

    public LynxView getLynxView() {
        return lynxView;
    }

    public void setLynxView(LynxView lynxView) {
        this.lynxView = lynxView;
    }

    /** The monitors told of each resolved or rejected call; add to it to register one. */
    public List<IBridgeMonitor> getMonitor() {
        return monitors;
    }

    /** Told of each step of the calls in this container; register further clients on it. */
    public DefaultBridgeLifeClientImp getBridgeLifeClientImp() {
        return bridgeLifeClientImp;
    }

    /** A fresh report of one failed call, to fill in and report. */
    @Deprecated
    public JSBErrorReportModel getErrorReportModel() {
        return new JSBErrorReportModel();
    }
}
