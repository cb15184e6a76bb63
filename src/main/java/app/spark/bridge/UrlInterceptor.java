/*
 * Hook with a WebViewClient-style signature for overriding a WebView's URL loading.
 */
package app.spark.bridge;

import android.webkit.WebView;

public interface UrlInterceptor {

    boolean shouldOverrideUrlLoading(WebView view, String url);

}
