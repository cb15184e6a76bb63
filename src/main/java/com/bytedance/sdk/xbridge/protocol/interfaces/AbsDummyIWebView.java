/*
 * Base IWebView with no real WebView behind it: getWebView returns null, getUrl returns the empty
 * string and shouldOverrideUrlLoading returns false, and every other callback does nothing.
 * Subclasses override only the members they need.
 */
package com.bytedance.sdk.xbridge.protocol.interfaces;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public abstract class AbsDummyIWebView implements IWebView {
    @Override
    public WebView getWebView() {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPageStart(String url) {
    }

    @Override
    public void onLoadResource(String url) {
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
    }

    @Override
    public void evaluateJavaScript(String jsCode, ValueCallback<String> callback) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public void registerStatusObserver(IWebViewStatusListener listener) {
    }
}
