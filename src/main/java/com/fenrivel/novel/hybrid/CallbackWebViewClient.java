/*
 * Extends ReadingWebViewClient so that page-finish and load-error events also reach a
 * WebViewClientCallback. On page finish the superclass handling runs first, then the callback.
 * Errors go to the inherited delegate client when one is set, then always to the callback.
 */
package com.fenrivel.novel.hybrid;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.bridge.WebViewClientCallback;
import app.webview4.ReadingWebViewClient;

import lib.sdk.security.seclink.strategy.UrlLoadHandler;

public final class CallbackWebViewClient extends ReadingWebViewClient {
    private final WebViewClientCallback callback;

    public CallbackWebViewClient(UrlLoadHandler urlLoadHandler, WebViewClientCallback webViewClientCallback) {
        super(urlLoadHandler, null, 2);
        this.callback = webViewClientCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.callback.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The inherited delegate is read once into a local. A null delegate skips forwarding, but
        // the callback is still notified.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }
        this.callback.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClient webViewClient = this.delegate;
        // WebViewClient gained this request/error overload only in API 23, so older devices never
        // forward it to the delegate. The callback is told regardless, through
        // onReceivedRequestError.
        if (webViewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webViewClient.onReceivedError(view, webResourceRequest, webResourceError);
        }
        this.callback.onReceivedRequestError(view, webResourceRequest, webResourceError);
    }
}
