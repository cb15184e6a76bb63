package com.bytedance.sdk.xbridge.protocol.interfaces;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * The web page a bridge talks to: its view and address, script injection and evaluation, and the
 * page events the bridge follows.
 */
public interface IWebView {
    WebView getWebView();

    void onDestroy();

    void onPageStart(String url);

    void onLoadResource(String url);

    void addJavascriptInterface(Object object, String name);

    void evaluateJavaScript(String jsCode, ValueCallback<String> callback);

    boolean shouldOverrideUrlLoading(String url);

    String getUrl();

    void registerStatusObserver(IWebViewStatusListener listener);
}
