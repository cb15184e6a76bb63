package app.webview3;

import android.view.View;
import android.webkit.WebView;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowWebViewListener implements ReadingWebView.HideNativeLoadingListener {
    public final WebViewActivity activity;

    public ShowWebViewListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    /**
     * Replaces the native loading view with the page. The loading view is dismissed first, then
     * the WebView is made visible.
     */
    @Override
    public final void hideNativeLoading() {
        WebViewActivity webViewActivity = this.activity;
        int i = WebViewActivity.DEFAULT_VALUE;
        webViewActivity.hideLoading();
        WebView webView = this.activity.webView;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        } else {
            // Reached only when webView is null; throw null raises NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            throw null;
        }
    }
}
