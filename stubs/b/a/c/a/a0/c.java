// Stand-in for the maker's hybrid monitor SDK's monitor of web views (shortened name b.a.c.a.a0.c),
// written from its callers: reports are logged and dropped.
package b.a.c.a.a0;

import android.webkit.WebView;

import b.a.c.a.m.d;

public interface c {
    void c(WebView webView, d customInfo);
}
