package app.bridge.xbridge;

import app.settings.ssconfig.AppUtilsKt;
import app.sdk.hybrid.core.bridge.handler.BridgeBase;
import app.sdk.hybrid.core.bridge.handler.BridgeCallback;
import app.sdk.xbridge.core.BridgeAccessType;
import app.sdk.xbridge.core.BridgeType;
import app.sdk.xbridge.core.protocol.model.web.BridgeMessage;

import org.json.JSONObject;

import z.j;
import z.q_2;
import z.x.c.k;

public final class JsBridgeHandler extends BridgeBase {
    public final BridgeAccessType bridgeAccess;

    public JsBridgeHandler(BridgeAccessType bridgeAccessType) {
        this.bridgeAccess = bridgeAccessType;
    }

    @Override
    public void handle(String bridgeName, String params, BridgeCallback callback) {
        k.g(bridgeName, "bridgeName");
        k.g(params, "params");
        k.g(callback, "callback");
        Object result;
        try {
            bridgeAccess.call(new BridgeMessage(new JSONObject(params)), new BridgeCallbackAdapter(callback), BridgeType.WEB);
            result = q_2.a;
        } catch (Throwable th) {
            result = AppUtilsKt.toResultFailure(th);
        }
        Throwable error = j.a(result);
        if (error != null) {
            String message = error.getMessage();
            k.d(message);
            callback.onResult(-3, message, null);
        }
    }

    @Override
    public void release() {
        bridgeAccess.release();
    }
}
