/*
 * WebViewListener bound to TTWebView with no members of its own.
 */
package app.webview4;

import com.bytedance.ttwebview.TTWebView;

import app.webview.pool.WebViewListener;

public class TTWebViewProvider implements WebViewListener<TTWebView> {}
