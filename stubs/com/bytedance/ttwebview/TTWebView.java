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
        initWebSettings();
    }

    public TTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public TTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    /** Sets up the view's WebSettings once it is built; subclasses add their own settings. */
    public void initWebSettings() {
        a();
    }

    /** The same set-up step under its short name; subclasses that override it call super.a(). */
    public void a() {
    }
}
