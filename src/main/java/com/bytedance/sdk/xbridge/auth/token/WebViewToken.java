/*
 * Immutable holder that ties a generated token string to the URL and WebView it was issued for;
 * the constructor sets all three values and the getters only read them.
 */
package com.bytedance.sdk.xbridge.auth.token;

import android.webkit.WebView;

public final class WebViewToken {
    private final String token;
    private final String url;
    private final WebView webview;

    public WebViewToken(String url, String token, WebView webview) {
        this.url = url;
        this.token = token;
        this.webview = webview;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUrl() {
        return this.url;
    }

    public final WebView getWebview() {
        return this.webview;
    }
}
