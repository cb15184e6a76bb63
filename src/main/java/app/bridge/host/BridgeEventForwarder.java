/*
 * Forwards bridge events to a web Bridge as JSON events. It holds the bridge only weakly. Each
 * call turns the optional parameter model into a flat JSONObject and sends it under the event
 * name.
 */
package app.bridge.host;

import webbridge.Bridge;

import app.sdk.xbridge.core.BridgeAccessType;
import app.sdk.xbridge.core.BridgeParams;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeEventForwarder implements BridgeAccessType.EventListener {
    /**
     * A weak reference lets the bridge be collected; once it is, events are silently dropped.
     */
    public final WeakReference<Bridge> bridgeRef;

    public BridgeEventForwarder(Bridge bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridgeRef = new WeakReference<>(bridge);
    }

    @Override
    public void onEvent(String eventName, BridgeParams bridgeParams) {
        // JSONObject.put declares the checked JSONException; the catch rethrows any failure
        // unchanged without declaring it.
        try {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            if (this.bridgeRef.get() == null) {
                return;
            }
            // Read again because the referent can be cleared between the first check and this
            // read.
            Bridge bridge = this.bridgeRef.get();
            if (bridge != null) {
                JSONObject payload;
                // Without params the event still goes out, with an empty object as payload.
                if (bridgeParams == null) {
                    payload = new JSONObject();
                } else {
                    payload = new JSONObject();
                    Map<String, Object> map = bridgeParams.toMap();
                    for (Map.Entry<String, Object> next : map.entrySet()) {
                        // Entries are copied one level deep. Per org.json, a null value removes
                        // the key instead of storing it.
                        payload.put(next.getKey(), next.getValue());
                    }
                }
                bridge.sendEvent(eventName, payload);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
