/*
 * Serves as a ModuleListener whose state is one WebViewCallbackAdapter, built on the first
 * getState call and reused after; setEnabled and onEvent do nothing.
 */
package alvenix.page.bridge.impl;

import app.settings.ssconfig.AppUtilsKt;

import alvenix.page.callback.WebViewCallback;
import app.module.ModuleListener;

import org.json.JSONObject;

import kotlin.Lazy;

public final class PageBridgeImpl implements ModuleListener {
    public final Lazy handlerLazy = AppUtilsKt.lazyUnsafe(() -> new WebViewCallbackAdapter());

    public void setEnabled(boolean enable) {

    }

    @Override
    public WebViewCallback getState() {
        // The Lazy is raw, hence the cast.
        return (WebViewCallback) this.handlerLazy.getValue();
    }

    @Override
    public void onEvent(JSONObject params, String pageName, String eventName) {

    }
}
