// Stand-in for com.bytedance.ttwebview.TTWebView (the maker's WebView build; the platform WebView here), written from its callers.
package com.bytedance.ttwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TTWebView extends WebView {
    /** The log tag. */
    public static final String b_3 = "TTWebView";

    public TTWebView(Context context) {
        super(context);
    }

    public TTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
