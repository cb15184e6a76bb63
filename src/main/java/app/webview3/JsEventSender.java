package app.webview3;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONObject;

import z.Unit;
import z.x.b.Function2;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Two-argument function that sends a named event with JSON params to the page in the bound WebView
 * through the JS bridge.
 */
public final class JsEventSender extends Lambda implements Function2 {

    public final WebView webView;

    public JsEventSender(WebView webView) {
        super(2);
        this.webView = webView;
    }

    @Override
    public Object invoke(Object eventNameValue, Object paramsValue) {

        // Any other argument types throw ClassCastException here.
        String eventName = (String) eventNameValue;
        JSONObject params = (JSONObject) paramsValue;

        Intrinsics.g(eventName, "eventName");
        JsbridgeEventHelper.INSTANCE.sendEvent(eventName, params, this.webView);
        return Unit.a;
    }
}
