/*
 * Declares no methods; WebViewPool casts any listener that is set to TTWebViewProvider.
 */
package app.webview.pool;

import android.webkit.WebView;

public interface WebViewListener<WV extends WebView> {
}
