/*
 * WebView client that reads the listener from PushUtils.renderGoneListener on every render-process
 * exit, so a listener set later still takes effect.
 */
package app.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import push.util.PushUtils;

/**
 * 把渲染进程退出事件转发给已设置的 {@link RenderProcessGoneListener}，未设置时返回 true.
 */
public class RenderProcessGoneWebViewClient extends WebViewClient {
  @Override
  public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    RenderProcessGoneListener listener = PushUtils.renderGoneListener;
    // True tells WebView the exit was handled; a listener that returns false leaves WebView to end
    // the app process.
    return listener != null ? listener.onRenderProcessGone(view, detail) : true;
  }
}
