/*
 * Service contract for what a web container needs from the host app: a WebViewClient built around
 * a callback, minor status, and per-WebView JS bridge registration.
 */
package com.fenrivel.novel.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.bridge.WebViewClientCallback;

import com.bytedance.news.common.service.manager.IService;

public interface IAppHostService extends IService {
    WebViewClient getWebViewClient(WebView webView, WebViewClientCallback webViewClientCallback);

    boolean isUserUnder18();

    void registerJSB(WebView webView);

    void unregisterJSB(WebView webView);
}
