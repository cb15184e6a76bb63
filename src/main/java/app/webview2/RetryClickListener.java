/*
 * Click handler for the Polaris retry button. It tells the presenter the previous load is over,
 * stops the loading animation and reports the current URL as a manual retry. It then reloads the
 * WebView and refreshes which content views the fragment shows.
 */
package app.webview2;

import android.view.View;
import android.webkit.WebView;

import app.retry.RetryTrigger;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;

import alvenix.page.callback.WebViewCallback;

public final class RetryClickListener implements View.OnClickListener {
    public final PolarisTaskFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Lets the click instrumentation record the tap before any handling runs.
        ClickAgent.onClick(view);
        WebViewCallback webViewCallback = this.fragment.taskPresenter;
        if (webViewCallback != null) {
            webViewCallback.onLoadFinished();
        }
        PolarisTaskFragment.hideLoadingAnimation(this.fragment);
        WebView webView = this.fragment.webView;
        if (webView != null) {
            String url = webView.getUrl();
            // A WebView with no URL yet reports nothing but is still reloaded below.
            if (url != null) {
                WebViewCallback webViewCallback2 = this.fragment.taskPresenter;
                if (webViewCallback2 != null) {
                    webViewCallback2.onUrlBlocked(url, RetryTrigger.MANUAL_RETRY);
                }
            }
        }
        WebView webView2 = this.fragment.webView;
        if (webView2 != null) {
            webView2.reload();
        }
        // Runs after reload() so visibility reflects the retry that is now under way.
        this.fragment.updateContentVisibility();
    }

    public RetryClickListener(PolarisTaskFragment polarisTaskFragment) {
        this.fragment = polarisTaskFragment;
    }
}
