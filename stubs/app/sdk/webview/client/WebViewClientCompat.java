package app.sdk.webview.client;

import android.webkit.WebViewClient;

/**
 * Stands in for the web view SDK's client wrapper, which adds the SDK's own handling around an
 * app's WebViewClient; without the SDK the app's client is used as it is.
 */
public final class WebViewClientCompat {
    private WebViewClientCompat() {
    }

    public static WebViewClient wrap(WebViewClient client) {
        return client;
    }
}
