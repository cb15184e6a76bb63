// Stand-in for the secure-link SDK's per-scene URL load strategy (see UrlLoadHandler).
package lib.sdk.security.seclink.strategy.scene;

import android.webkit.WebView;

import lib.sdk.security.seclink.strategy.UrlLoadHandler;

public class SceneUrlLoadHandler extends UrlLoadHandler {
    public SceneUrlLoadHandler(WebView webView, String scene) {
        super(webView, scene);
    }
}
