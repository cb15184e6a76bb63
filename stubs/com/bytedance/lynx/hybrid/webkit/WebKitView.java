// Stand-in for com.bytedance.lynx.hybrid.webkit.WebKitView (the hybrid kit's web page view), written
// from its callers: a plain web view (the kit's extendable one); no kit runtime drives it.
package com.bytedance.lynx.hybrid.webkit;

import android.content.Context;

import app.hybrid.kit.KitView;

public class WebKitView extends com.bytedance.hybrid.web.extension.core.webview.WebViewContainer implements KitView, app.hybrid.kit.core.view.KitView {
    private final Object hybridContext;

    public WebKitView(Context context) {
        this(context, null);
    }

    /** A view for the page of the given hybrid context (the kit's BaseContext). */
    public WebKitView(Context context, Object hybridContext) {
        super(context);
        this.hybridContext = hybridContext;
    }

    /** The hybrid context the view was made with. */
    @SuppressWarnings("unchecked")
    public <T> T getHybridContext() {
        return (T) hybridContext;
    }

    /** The kit runtime that drives the page; no kit runtime runs here, so there is none. */
    public <T> T getHybridRuntime$hybrid_web_release() {
        return null;
    }

    /** The init params of the page; none are kept here. */
    public app.hybrid.webkit.WebInitParams getInitParams$hybrid_web_release() {
        return null;
    }

    /** The page's bridge service; no kit runtime makes one here. */
    public dorveza.plugin.HybridBridge getBridgeService$hybrid_web_release() {
        return null;
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void destroy(boolean clearContext) {
        destroy();
    }
}
