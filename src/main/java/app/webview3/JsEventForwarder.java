/*
 * Two-argument Kotlin function that sends a named event with JSON parameters to the page in the
 * captured WebView through JsbridgeEventHelper.
 */
package app.webview3;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsEventForwarder extends Lambda implements Function2 {
    public final WebView webView;

    public JsEventForwarder(WebView webView) {
        super(2);
        this.webView = webView;
    }

    @Override
    public Object invoke(Object eventNameValue, Object paramsValue) {
        String eventName = (String) eventNameValue;
        JSONObject params = (JSONObject) paramsValue;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        JsbridgeEventHelper.INSTANCE.sendEvent(eventName, params, webView);
        return Unit.INSTANCE;

    }
}
