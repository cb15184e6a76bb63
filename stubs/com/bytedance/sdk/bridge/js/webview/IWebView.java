// Stand-in for com.bytedance.sdk.bridge.js.webview.IWebView (the JS bridge SDK's web view abstraction), written from its callers.
package com.bytedance.sdk.bridge.js.webview;

public interface IWebView {
}
