/*
 * Turns a result map from the bridge core into one call on the web-facing callback. It takes a
 * status code and a message from the map and passes the whole map along as JSON.
 */
package app.bridge.xbridge;

import dorveza.bridge.callback.BridgeCallback;
import app.sdk.xbridge.core.BridgeAccessType;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeCallbackAdapter implements BridgeAccessType.ResultCallback {
    public final BridgeCallback callback;

    public BridgeCallbackAdapter(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public void invoke(Map<String, Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object codeValue = data.get("code");
        Integer code = codeValue instanceof Integer ? (Integer) codeValue : null;
        // A missing code, or one that is not an Integer, becomes 1. For example, {"msg":"ok"}
        // reports code 1, and a code stored as a Long or a String also gives 1.
        int resultCode = code != null ? code.intValue() : 1;
        Object msgValue = data.get("msg");
        String msg = msgValue instanceof String ? (String) msgValue : null;
        if (msg == null) {
            msg = "success";
        }
        callback.onResult(resultCode, msg, new JSONObject(data));
    }
}
