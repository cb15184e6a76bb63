/*
 * Wraps an optional FizzoDelegate, obtained once from DelegateFactoryProvider and bound to the
 * given WebView, and forwards each WebView lifecycle, loading and request call to it. When there
 * is no factory or no delegate, each callback does nothing and the request hooks return false or
 * null. The PiaWebViewClient and PiaLifecycleHelper methods map onto the FizzoDelegate ones:
 * onOverrideUrlLoading goes to onLoadingUrl and overrideResponse to shouldInterceptResponse.
 */
package app.pia.init;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.runtime.core.bridge.Event;
import app.runtime.core.delegate.FizzoDelegate;
import app.runtime.core.resource.RequestModel;
import app.runtime.core.resource.ResponseModel;
import app.runtime.core.service.DelegateFactory;
import app.runtime.core.service.DelegateFactoryProvider;
import lib.app.biz.hybrid.pia.PiaLifecycleHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pia 代理类，将 WebView 的事件转发给 "fizzo-h5" 的代理（若存在）
 */
public final class FizzoWebViewClient implements FizzoDelegate, PiaWebViewClient, PiaLifecycleHelper {

    /**
     * Set once in the constructor and never changed; null when no delegate was created, which
     * every method checks before forwarding.
     */
    public final FizzoDelegate delegate;

    public FizzoWebViewClient(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");

        // The delegate is created for the fixed "fizzo-h5" key and bound to this WebView at once,
        // so later calls reach a delegate already attached to the page.
        FizzoDelegate registerClient = null;
        DelegateFactory factory = DelegateFactoryProvider.getInstance();
        // A missing factory is allowed and leaves the delegate null rather than failing
        // construction.
        if (factory != null) {
            registerClient = factory.createDelegate("fizzo-h5");
            if (registerClient != null) {
                registerClient.bindWebView(webView);
            }
        }

        delegate = registerClient;
    }

    @Override
    public void onPageStarted(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onPageFinished(url);
        }
    }

    @Override
    public boolean shouldOverrideUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        FizzoDelegate fizzoDelegate = delegate;
        return fizzoDelegate != null ? fizzoDelegate.shouldOverrideUri(uri) : false;
    }

    @Override
    public void bindWebView(View view) {
        // bindWebView can be called again with another view after the constructor's own binding;
        // it forwards to the same delegate.
        Intrinsics.checkNotNullParameter(view, "view");

        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.bindWebView(view);
        }
    }

    @Override
    public ResponseModel interceptRequest(RequestModel request) {
        Intrinsics.checkNotNullParameter(request, "request");

        FizzoDelegate fizzoDelegate = delegate;
        return fizzoDelegate != null ? fizzoDelegate.interceptRequest(request) : null;
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        // onReceivedError and onEvent do no non-null checks, so a null description or event passes
        // straight to the delegate.
        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onReceivedError(errorCode, description);
        }
    }

    @Override
    public void onLoadingUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onLoadingUrl(url);
        }
    }

    @Override
    public void onEvent(Event event) {
        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onEvent(event);
        }
    }

    @Override
    public ResponseModel shouldInterceptResponse(RequestModel request, ResponseModel response) {
        // Only request is checked; response may be null and is handed to the delegate as given.
        Intrinsics.checkNotNullParameter(request, "request");

        FizzoDelegate fizzoDelegate = delegate;
        return fizzoDelegate != null ? fizzoDelegate.shouldInterceptResponse(request, response) : null;
    }

    @Override
    public void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        FizzoDelegate fizzoDelegate = delegate;
        if (fizzoDelegate != null) {
            fizzoDelegate.onDestroy();
        }
    }

    @Override
    public void onOverrideUrlLoading(String url) {
        // Override-loading events reach the delegate as a plain loading URL, after the same
        // non-null check on url.
        onLoadingUrl(url);
    }

    /** Requests are the runtime's to serve only while it has a client for this page. */
    @Override
    public boolean shouldIntercept(Uri uri) {
        // The uri is not examined; the answer depends only on whether construction produced a
        // delegate.
        return delegate != null;
    }

    @Override
    public ResponseModel overrideResponse(RequestModel request, ResponseModel response) {
        // Goes through shouldInterceptResponse, so a null request fails its check there and a
        // missing delegate yields null.
        return shouldInterceptResponse(request, response);
    }
}
