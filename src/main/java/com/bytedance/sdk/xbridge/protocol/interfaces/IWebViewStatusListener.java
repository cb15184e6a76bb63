package com.bytedance.sdk.xbridge.protocol.interfaces;

/**
 * Observes the state of the web page a bridge is bound to.
 */
public interface IWebViewStatusListener {
    void onPageStart(String url);

    void onDestroy();
}
