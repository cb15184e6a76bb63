/*
 * Callback interface for a WebView client's events: a finished page load, an error with its code
 * and failing URL, and a request-level error.
 */
package app.webview.bridge;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewClientCallback {
    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error);
}
