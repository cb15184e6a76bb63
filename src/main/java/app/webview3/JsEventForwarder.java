package app.webview3;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONObject;

import z.Unit;
import z.x.b.Function2;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Two-argument function that passes a named event and its JSON params to the bound WebView through
 * the JS bridge.
 */
public final class JsEventForwarder extends Lambda implements Function2 {
    public final WebView webView;

    public JsEventForwarder(WebView webView) {
        super(2);
        this.webView = webView;
    }

    @Override
    public Object invoke(Object eventNameValue, Object paramsValue) {
        // Any other argument types throw ClassCastException here.
        String eventName = (String) eventNameValue;
        JSONObject params = (JSONObject) paramsValue;
        Intrinsics.g(eventName, "eventName");
        JsbridgeEventHelper.INSTANCE.sendEvent(eventName, params, webView);
        return Unit.a;

    }
}
