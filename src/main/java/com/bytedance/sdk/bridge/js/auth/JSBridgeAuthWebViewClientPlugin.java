/*
 * WebView client plugin that drops the cached bridge config for a URL each time a page starts
 * loading, so config cached for that URL is not carried over to a new load. URL overriding is left
 * to the default implementation.
 */
package com.bytedance.sdk.bridge.js.auth;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.plugin.WebViewClientPlugin;

import kotlin.jvm.internal.Intrinsics;

public final class JSBridgeAuthWebViewClientPlugin implements WebViewClientPlugin {

    public static final JSBridgeAuthWebViewClientPlugin INSTANCE;

    private JSBridgeAuthWebViewClientPlugin() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The default behaviour runs first, and the cache entry is cleared after it.
        WebViewClientPlugin.DefaultImpls.onPageStarted(this, view, url, favicon);
        // A null or empty URL is skipped, because there is no cache key to remove.
        if (!TextUtils.isEmpty(url)) {
            JSBridgeAuthManager manager = JSBridgeAuthManager.INSTANCE;
            if (url != null) {
                manager.clearConfig(url);
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String s) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(s, "url");
        return WebViewClientPlugin.DefaultImpls.shouldOverrideUrlLoading(this, view, s);
    }

    static {
        INSTANCE = new JSBridgeAuthWebViewClientPlugin();
    }

}
