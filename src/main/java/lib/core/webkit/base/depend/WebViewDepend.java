package lib.core.webkit.base.depend;

import android.webkit.WebView;

/**
 * What the host app does for the web views the SDK creates.
 */
public interface WebViewDepend {
    void onWebViewCreated(WebView webView);
}
