// Stand-in for com.bytedance.ttwebview.TTWebViewPlaceholder (the maker's layout slot that holds a TTWebView), written from its callers.
package com.bytedance.ttwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

public class TTWebViewPlaceholder extends FrameLayout {
    private TTWebView webView;

    public TTWebViewPlaceholder(Context context) {
        this(context, null);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new TTWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initWebView();
    }

    public TTWebView getWebView() {
        return webView;
    }

    /** Turns on JavaScript and DOM storage for the held web view. */
    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
