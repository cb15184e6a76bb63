// Stand-in for the secure-link SDK's URL load strategy of a web view, written from its callers. The
// SDK would check each URL against its link-safety service and route unsafe ones through a warning
// page; no such service is reached here, so every URL loads as given.
package lib.sdk.security.seclink.strategy;

import android.webkit.WebView;

public class UrlLoadHandler {
    public final WebView webView;
    public final String scene;

    public UrlLoadHandler(WebView webView, String scene) {
        this.webView = webView;
        this.scene = scene;
    }

    /** The URL to load in place of url: url itself, since nothing is checked. */
    public String handleLoadUrl(String url) {
        return url;
    }

    public String resolveUrl(String url) {
        return handleLoadUrl(url);
    }

    /** Called as the web view is about to navigate to url. */
    public void onUrlLoading(String url) {
    }

    public void onLoadUrl(String url) {
        onUrlLoading(url);
    }

    /** Whether going back may leave the current page: no warning page stands between, so yes. */
    public boolean canGoBack() {
        return true;
    }
}
