// Stand-in for the hybrid web kit's extendable web view (com.bytedance.hybrid.web.extension.core.webview),
// written from its callers: the view, and the listener through which an extension sees its calls.
package com.bytedance.hybrid.web.extension.core.webview;

import android.content.Context;

import app.webext.Extension;

import com.bytedance.hybrid.web.extension.core.webview.inner.WebViewContainerInner;

import java.util.Map;

public class WebViewContainer extends WebViewContainerInner {
    public WebViewContainer(Context context) {
        super(context);
    }

    /** One extension's handling of the container's calls; what it leaves alone does nothing more. */
    public abstract static class Listener {
        public abstract Extension getExtension();

        public void loadUrl(String url) {
        }

        public void loadUrl(String url, Map<String, String> headers) {
        }

        public void destroy() {
        }
    }
}
