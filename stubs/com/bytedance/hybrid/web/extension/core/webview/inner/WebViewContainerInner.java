// Stand-in for the hybrid web kit's base of an extendable web view (com.bytedance.hybrid.web.extension.core.webview.inner),
// written from its callers: a WebView with the client its extensions listen on.
package com.bytedance.hybrid.web.extension.core.webview.inner;

import android.content.Context;
import android.webkit.WebView;

import app.webext.client.ExtendableWebViewClient;

public class WebViewContainerInner extends WebView {
    private final ExtendableWebViewClient extendableWebViewClient = new ExtendableWebViewClient();

    public WebViewContainerInner(Context context) {
        super(context);
    }

    public ExtendableWebViewClient getExtendableWebViewClient() {
        return extendableWebViewClient;
    }
}
