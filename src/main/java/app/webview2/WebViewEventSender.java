/*
 * Kotlin two-argument function holding one WebView; each invoke forwards an event name and JSON
 * payload to that page via JsbridgeEventHelper, then returns Unit.
 */
package app.webview2;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewEventSender extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final WebView $webView;

    @Override
    public Unit invoke(Object rawEventName, Object rawPayload) {
        String eventName = (String) rawEventName;
        JSONObject payload = (JSONObject) rawPayload;
        // Rejects a null event name before sending, while a null payload passes through unchecked.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        JsbridgeEventHelper.INSTANCE.sendEvent(eventName, payload, this.$webView);
        return Unit.INSTANCE;
    }

    public WebViewEventSender(WebView webView) {
        super(2);
        this.$webView = webView;
    }
}
