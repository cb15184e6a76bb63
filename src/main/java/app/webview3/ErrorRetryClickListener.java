/*
 * Retry handler for the web page's error view: it reports the click, clears the error state,
 * reports a manual-retry load for the current URL and reloads the WebView. Clearing errorPageShown
 * before the reload is what lets ErrorWebViewClient.onPageFinished hide the error status and show
 * the WebView once the retried page finishes.
 */
package app.webview3;

import android.view.View;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.retry.RetryTrigger;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.common.lib.AppLogNewUtils;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import alvenix.page.callback.WebViewCallback;

import org.json.JSONObject;

import webview.hook.report.LoadReason;
import webview.hook.report.PageLoadReporter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public ErrorRetryClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        WebViewCallback webViewCallback = this.activity.webViewCallback;
        if (webViewCallback != null) {
            webViewCallback.onLoadFinished();
        }

        PageLoadReporter commonPageHook = this.activity.pageLoadReporter;
        if (commonPageHook != null) {
            // Built from the record of the previous load, so its duration counts from when that
            // load began, not from this click.
            JSONObject params = commonPageHook.toJson(commonPageHook.currentRecord);
            LogUtils2.infoLogAlt("CommonPageHookEvent", "onErrorPageClick, params= %s", params);
            AppLogNewUtils.onEventV3("common_webview_error_page_click", params);
        }
        WebViewActivity.hideErrorStatus(this.activity);
        this.activity.errorPageShown = false;
        WebView webView = this.activity.webView;
        if (webView != null) {
            String url = webView.getUrl();
            // A null URL skips the callback and the load report but still reloads.
            if (url != null) {
                WebViewCallback webViewCallback2 = this.activity.webViewCallback;
                if (webViewCallback2 != null) {
                    webViewCallback2.onUrlBlocked(url, RetryTrigger.MANUAL_RETRY);
                }
                PageLoadReporter commonPageHook2 = this.activity.pageLoadReporter;
                if (commonPageHook2 != null) {
                    // Replaces currentRecord, so later durations count from this retry.
                    commonPageHook2.reportLoad(url, LoadReason.MANUAL_RETRY);
                }
            }
            WebView webView2 = this.activity.webView;
            if (webView2 != null) {
                webView2.reload();
                this.activity.initLoadingView();
                return;
            }
            // A null WebView throws an uninitialized-property exception naming mWebView, so the
            // throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        throw null;
    }
}
