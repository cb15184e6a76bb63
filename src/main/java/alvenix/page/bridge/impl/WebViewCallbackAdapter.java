/*
 * Implements WebViewCallback with empty bodies, so each page-load, error, navigation and lifecycle
 * event is received and dropped; PageBridgeImpl creates one lazily as its state.
 */
package alvenix.page.bridge.impl;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import alvenix.page.callback.WebViewCallback;
import app.retry.RetryTrigger;

public final class WebViewCallbackAdapter implements WebViewCallback {
    public void onPageStart(String url) {
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onErrorCode(int code, String url) {

    }

    @Override
    public void onHttpError(int code, String url) {

    }

    /**
     * mainFrame is not consulted; main-frame and subresource errors are both ignored.
     */
    @Override
    public void onReceivedError(String url, int code, String description, boolean mainFrame) {

    }

    public void onTitleChanged(String title) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onNavigate(String url, int mode) {
    }

    public void onRecycle() {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    public void onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    }

    public void onUrlBlocked(String url, RetryTrigger reason) {
    }

    public void onClose() {
    }

    /**
     * The inherited onRetry calls this, so a retry also does nothing here.
     */
    @Override
    public void onReload() {

    }
}
