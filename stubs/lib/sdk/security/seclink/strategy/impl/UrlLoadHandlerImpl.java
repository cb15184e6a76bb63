// Stand-in for the secure-link SDK's default URL load strategy (see UrlLoadHandler).
package lib.sdk.security.seclink.strategy.impl;

import android.webkit.WebView;

import lib.sdk.security.seclink.strategy.UrlLoadHandler;

public class UrlLoadHandlerImpl extends UrlLoadHandler {
    public UrlLoadHandlerImpl(WebView webView, String scene) {
        super(webView, scene);
    }
}
