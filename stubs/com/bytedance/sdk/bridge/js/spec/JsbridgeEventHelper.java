// Stand-in for com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper (the JS bridge SDK's native-to-page events), written from its callers.
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;

import org.json.JSONObject;

/** Sends a registered event to the page through {@code window.NativeBridge_onEvent(name, params)}. */
public final class JsbridgeEventHelper {
    public static final JsbridgeEventHelper INSTANCE = new JsbridgeEventHelper();

    private JsbridgeEventHelper() {
    }

    public static void sendEvent(String event, JSONObject params, WebView webView) {
        if (webView == null || !JsBridgeManager.isEventRegistered(event)) {
            return;
        }
        final String script = "window.NativeBridge_onEvent && window.NativeBridge_onEvent(" + JSONObject.quote(event) + ","
                + (params == null ? "{}" : params.toString()) + ")";
        final WebView view = webView;
        view.post(() -> view.evaluateJavascript(script, null));
    }
}
