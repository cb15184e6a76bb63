/*
 * WebView client for WebViewActivity that adds loading and error-view handling on top of
 * CommonWebViewClient. onPageFinished hides the loading view and, unless an error page is flagged,
 * hides the error status and shows the WebView. onReceivedError switches to the error page for
 * main-frame failures or when the network is down. ErrorRetryClickListener clears errorPageShown
 * before reloading, and that is what lets a retried page become visible here.
 */
package app.webview3;

import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.pia.init.FizzoWebViewClient;
import app.webview2.CommonWebViewClient;

import app.network.NetworkUtils;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;

import com.fenrivel.novel.pages.webview.WebViewActivity;

import alvenix.page.callback.WebViewCallback;

import webview.hook.report.PageLoadReporter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWebViewClient extends CommonWebViewClient {

    public final WebViewActivity activity;

    public ErrorWebViewClient(WebViewActivity webViewActivity, WebViewCallback webViewCallback, PageLoadReporter pageLoadReporter, UrlLoadHandler urlLoadHandler, FizzoWebViewClient fizzoWebViewClient) {
        super(webViewCallback, pageLoadReporter, urlLoadHandler, fizzoWebViewClient);
        this.activity = webViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        WebViewActivity webViewActivity = this.activity;
        // When loadingMode equals 2, the loading view is left as it is.
        if (webViewActivity.loadingMode != 2) {
            webViewActivity.hideLoading();
        }

        WebViewActivity webViewActivity2 = this.activity;
        // While errorPageShown is set, the error view stays and the WebView's visibility is not
        // touched.
        if (!webViewActivity2.errorPageShown) {

            WebViewActivity.hideErrorStatus(webViewActivity2);
            WebView webView2 = this.activity.webView;
            if (webView2 != null) {
                webView2.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
                throw null;
            }
        }

    }

    /**
     * The older callback only forwards to the superclass, so it never shows the error page here.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String errorDescription;
        int errorCode;
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // The error code and description are read only from API 23 on; older versions pass -1 and
        // null to showErrorPage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            errorCode = webResourceError != null ? webResourceError.getErrorCode() : -1;
            if (webResourceError != null) {
                CharSequence description = webResourceError.getDescription();
                errorDescription = description != null ? description.toString() : null;
            } else {
                errorDescription = null;
            }
        } else {
            errorCode = -1;
            errorDescription = null;
        }
        boolean isMainFrame = webResourceRequest != null && webResourceRequest.isForMainFrame();
        // Subresource failures are ignored while the network is available: a failed image on a
        // loaded page leaves the page shown, but with no network any failure shows the error page.
        if (isMainFrame || !NetworkUtils.isNetworkAvailable(this.activity)) {
            WebViewActivity.showErrorPage(this.activity, errorCode, errorDescription);
            LogUtils2.infoLogAlt("WebViewActivity", "onReceivedError:" + (webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
    }
}
