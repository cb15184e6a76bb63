// Stand-in for the maker's hybrid monitor SDK's web view monitor (shortened name b.a.c.a.a0.r),
// written from its callers: reports are logged and dropped.
package b.a.c.a.a0;

import android.util.Log;
import android.webkit.WebView;

import b.a.c.a.m.d;

public class r implements c {
    public static final c a_4 = new r();

    @Override
    public void c(WebView webView, d customInfo) {
        Log.d("WebViewMonitor", "custom report " + customInfo);
    }
}
