/*
 * Supplies web-container hooks from the host app. Each getWebViewClient call builds a new
 * CallbackWebViewClient over a SceneUrlLoadHandler for the given WebView. Minor status comes from
 * AccountManager2. JS bridge registration on the shared JsBridgeRegistry instance is exposed as a
 * register and unregister pair, keyed by WebView.
 */
package com.fenrivel.novel.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.account.AccountManager2;
import app.webview.bridge.WebViewClientCallback;
import app.jsbridge.register.JsBridgeRegistry;

import lib.sdk.security.seclink.strategy.scene.SceneUrlLoadHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AppHostServiceImpl implements IAppHostService {
    @Override
    public WebViewClient getWebViewClient(WebView webView, WebViewClientCallback webViewClientCallback) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(webViewClientCallback, "iWebViewClientCallback");
        Intrinsics.checkNotNullParameter("common", "scene");
        // The handler is bound to this WebView with the fixed scene "common", and a new handler
        // and client are created on every call.
        SceneUrlLoadHandler urlLoadHandler = new SceneUrlLoadHandler(webView, "common");
        return new CallbackWebViewClient(urlLoadHandler, webViewClientCallback);
    }

    @Override
    public boolean isUserUnder18() {
        return AccountManager2.getInstance().isMinor();
    }

    @Override
    public void registerJSB(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        JsBridgeRegistry.instance.register(webView);
    }

    @Override
    public void unregisterJSB(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        JsBridgeRegistry.instance.unregister(webView);
    }
}
