// Stand-in for com.bytedance.sdk.bridge.js.plugin.WebViewClientPlugin (the JS bridge SDK's web view client hooks), written from its callers.
package com.bytedance.sdk.bridge.js.plugin;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewClientPlugin {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    /** What a plugin does for a hook it does not change. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onPageStarted(WebViewClientPlugin plugin, WebView view, String url, Bitmap favicon) {
        }

        public static boolean shouldOverrideUrlLoading(WebViewClientPlugin plugin, WebView view, String url) {
            return false;
        }
    }
}
