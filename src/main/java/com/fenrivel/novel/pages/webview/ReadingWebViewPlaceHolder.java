/*
 * A placeholder view whose class load sets up the shared web view pool before any instance exists.
 * It turns on content debugging when the debug check passes, installs the reading web view factory
 * and a parameter provider, sets the preload mode and pre-creates views. The constructors only
 * pass through to the superclass.
 */
package com.fenrivel.novel.pages.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.bytedance.ttwebview.TTWebView;
import com.bytedance.ttwebview.TTWebViewPlaceholder;
import com.fenrivel.baselib.base.BaseApplication;

import shared.app.novel.pages.webview.ReadingWebViewFactory;
import shared.app.novel.pages.webview.WebViewParamsProvider;
import shared.web.config.app.debug.DebugChecker;
import shared.web.pool.WebViewPoolManager;
import shared.web.pool.core.WebViewPreloadPool;

public class ReadingWebViewPlaceHolder extends TTWebViewPlaceholder {

    static {
        Context context = BaseApplication.getAppContext();
        TTWebView.setWebContentsDebuggingEnabled(DebugChecker.isDebugEnabled(context));
        WebViewPoolManager.init(context).webViewFactory = new ReadingWebViewFactory();
        WebViewPreloadPool pool = WebViewPoolManager.getPool();
        WebViewParamsProvider webViewCreateParamsProvider = new WebViewParamsProvider();
        // A missing pool throws a NullPointerException here, before the provider or the preload
        // mode is set.
        if (pool == null) {
            throw null;
        }
        pool.paramsProvider = webViewCreateParamsProvider;
        WebViewPoolManager.getPool().preloadMode = 2;
        // Fill the pool with pre-created web views up to its capacity.
        WebViewPreloadPool preloadPool = WebViewPoolManager.getPool();
        // Creates maxSize minus the current count of views. For example, 1 cached view and a
        // capacity of 3 make two attempts. A null result is skipped and not retried, so the pool
        // can end below capacity.
        for (int size = preloadPool.cachedViews.size(); size < preloadPool.maxSize; size++) {
            WebView view = preloadPool.createWebView((Context) preloadPool.contextRef.get());
            if (view != null) {
                preloadPool.cachedViews.add(view);
            }
        }
    }

    public ReadingWebViewPlaceHolder(Context context) {
        super(context);
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
