/*
 * Kotlin function of two arguments that pushes a named JS bridge event, with JSONObject
 * parameters, into the WebView given at construction.
 */
package app.webview3;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsEventSender extends Lambda implements Function2 {

    public final WebView webView;

    public JsEventSender(WebView webView) {
        super(2);
        this.webView = webView;
    }

    /**
     * The casts throw ClassCastException on wrong argument types; only the event name is checked
     * for null, and the call always returns Unit.
     */
    @Override
    public Object invoke(Object eventNameValue, Object paramsValue) {

        String eventName = (String) eventNameValue;
        JSONObject params = (JSONObject) paramsValue;

        Intrinsics.checkNotNullParameter(eventName, "eventName");
        JsbridgeEventHelper.INSTANCE.sendEvent(eventName, params, this.webView);
        return Unit.INSTANCE;
    }
}
