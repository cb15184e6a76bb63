// Stand-in for com.bytedance.lynx.hybrid.webkit.WebKitView (the hybrid kit's web page view), written
// from its callers: a plain WebView; no kit runtime drives it.
package com.bytedance.lynx.hybrid.webkit;

import android.content.Context;
import android.webkit.WebView;

import app.hybrid.kit.KitView;

public class WebKitView extends WebView implements KitView {
    public WebKitView(Context context) {
        super(context);
    }
}
