/*
 * Single-method callback whose return value is what RenderProcessGoneWebViewClient hands back to
 * WebView.
 */
package app.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/**
 * WebView 渲染进程退出时的回调.
 * 具体参见 {@link android.webkit.WebViewClient#onRenderProcessGone(WebView, RenderProcessGoneDetail)}.
 */
public interface RenderProcessGoneListener {
  boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);
}
