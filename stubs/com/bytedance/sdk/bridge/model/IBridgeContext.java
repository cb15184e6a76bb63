// Stand-in for com.bytedance.sdk.bridge.model.IBridgeContext (the JS bridge SDK's call context), written from its callers.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.webview.IWebView;

public interface IBridgeContext {
    /** Answers the call. */
    void callback(BridgeResult result);

    Activity getActivity();

    WebView getWebView();

    IWebView getIWebView();
}
