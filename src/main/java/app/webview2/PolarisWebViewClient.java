/*
 * WebView client for the Polaris task page that drives the fragment's error, loading and content
 * views from page events. A main-frame error, or any error while the network is down, sets a
 * failure flag and shows the network error. The next page-finished event reads and clears that
 * flag. Only when no failure was recorded does it hide the error and loading views and show the
 * WebView. It is built through the mask constructor, so it keeps only the callback and sends no
 * reporter events.
 */
package app.webview2;

import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;

import java.lang.ref.WeakReference;

import alvenix.page.callback.WebViewCallback;

import app.network.NetworkUtils;

public final class PolarisWebViewClient extends CommonWebViewClient {
    public final PolarisTaskFragment fragment;
    /**
     * Set by a qualifying error and consumed by the next onPageFinished, so one failure suppresses
     * exactly one page reveal.
     */
    private boolean loadFailed;

    public PolarisWebViewClient(PolarisTaskFragment fragment, WebViewCallback webViewCallback) {
        super(webViewCallback, null, null, null, 14);
        this.fragment = fragment;
    }

    @Override // app.webview2.CommonWebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        boolean loadFailed = this.loadFailed;
        // Cleared before the check so that a later successful load is not held back by an old
        // failure.
        this.loadFailed = false;
        // After a failed load the network error (shown in the loading view) stays up and the
        // WebView stays hidden; the retry hides it and reloads.
        if (loadFailed) {
            return;
        }
        PolarisTaskFragment fragment = this.fragment;
        WeakReference<WebView> reference = PolarisTaskFragment.Companion.getCurrentWebViewRef();
        fragment.hideErrorView();
        PolarisTaskFragment.hideLoadingAnimation(this.fragment);
        WebView fragmentWebView = this.fragment.webView;
        if (fragmentWebView != null) {
            fragmentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.webview2.CommonWebViewClient, android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        int errorCode = -1;
        String errorDescription = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            errorCode = webResourceError != null ? webResourceError.getErrorCode() : -1;
            if (webResourceError != null) {
                CharSequence description = webResourceError.getDescription();
                if (description != null) {
                    errorDescription = description.toString();
                }
            }
        }
        // A failed iframe while online is not main frame and the network is available, so nothing
        // changes and the page still appears on finish. A failed main frame, or any error while
        // offline, marks the load failed.
        if (((webResourceRequest == null || !webResourceRequest.isForMainFrame()) ? false : true) || !NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
            this.loadFailed = true;
            PolarisTaskFragment.showNetworkError(this.fragment, errorCode, errorDescription);
        }
    }

    @Override // app.webview2.CommonWebViewClient, android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Passes straight through: the legacy error path never sets loadFailed, so it never keeps
        // the WebView hidden.
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
