/*
 * A web view placeholder whose static initializer sets up the shared web view machinery the first
 * time the class loads. It turns on content debugging for debug or local channels and creates the
 * WebViewManager singleton if missing. It then installs a provider and a factory, caps the pool at
 * 2 and preloads one view. initWebView runs the base setup only when a web view exists.
 */
package com.fenrivel.novel.hybrid.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.webview4.TTWebViewProvider;
import app.webview4.WebViewCreator;
import app.channel.ChannelChecker;
import push.util.PushUtils;
import lib.sdk.webview.WebViewManager;
import app.webview.pool.WebViewPool;

import com.bytedance.ttwebview.TTWebView;
import com.bytedance.ttwebview.TTWebViewPlaceholder;
import com.fenrivel.baselib.base.BaseApplication;

public class ReadingWebViewPlaceHolder extends TTWebViewPlaceholder {

    public ReadingWebViewPlaceHolder(Context context) {
        super(context);
    }

    static {
        final Context application = BaseApplication.getAppContext();
        // A failure here is reported and swallowed, so class loading and the pool setup below
        // still go ahead.
        try {
            TTWebView.setWebContentsDebuggingEnabled(ChannelChecker.isDebugOrLocalChannel(application));
        } catch (Exception e) {
            PushUtils.reportThrowable(e);
        }

        // Double-checked creation, so that concurrent first callers end up sharing a single
        // manager.
        if (WebViewManager.instance == null) {
            synchronized (WebViewManager.class) {
                if (WebViewManager.instance == null) {
                    WebViewManager.instance = new WebViewManager(application);
                }
            }
        }

        WebViewManager.instance.pageViewProvider = new TTWebViewProvider();
        WebViewPool webViewPool = WebViewManager.getWebViewPool();
        webViewPool.factory = new WebViewCreator();
        WebViewManager.getWebViewPool().maxSize = 2;
        WebViewPool preloadPool = WebViewManager.getWebViewPool();

        // Pre-create at most one pooled web view
        for (int size = preloadPool.pooledViews.size(); size < 1; size++) {
            // The loop starts from the current pool size. With 0 views it makes one, and with 1 or
            // more it makes none. A null from createView leaves the pool empty.
            WebView webView = preloadPool.createView((Context) preloadPool.appContextRef.get());
            if (webView != null) {
                preloadPool.pooledViews.add(webView);
            }
        }
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initWebView() {
        // With no web view there is nothing to set up, so the base call is skipped.
        if (getWebView() == null) {
            return;
        }
        super.initWebView();
    }
}
