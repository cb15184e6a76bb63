/*
 * Builds new WebViews for WebViewPool when none can be reused.
 */
package app.webview.pool;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebViewFactory<WV extends WebView> {

    WV create(@NonNull Context context);
}
