package lib.sdk.webview;

import android.content.Context;

import com.bytedance.ttwebview.TTWebView;

import java.lang.ref.WeakReference;

import app.webview.pool.WebViewListener;
import app.webview.pool.WebViewPool;

/**
 * Keeps the pool of ready web views of the app; pageViewProvider is told of each view the pool
 * creates.
 */
public class WebViewManager {
    public static volatile WebViewManager instance;

    public final Context context;
    public WebViewListener pageViewProvider;
    private final WebViewPool<TTWebView> webViewPool;

    public WebViewManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.webViewPool = new WebViewPool<>(TTWebView.class);
        this.webViewPool.appContextRef = new WeakReference<>(this.context);
    }

    /**
     * The pool of the manager set up first; it hands its views to pageViewProvider.
     */
    public static WebViewPool getWebViewPool() {
        WebViewManager manager = instance;
        WebViewPool<TTWebView> pool = manager.webViewPool;
        if (manager.pageViewProvider != null) {
            pool.listener = manager.pageViewProvider;
        }
        return pool;
    }
}
