/*
 * Receives bridge calls from web pages. It parses the JSON parameter string into a message, sends
 * it through the wrapped bridge access with the web bridge type, and routes results back through a
 * BridgeCallbackAdapter that wraps the caller's callback. Any throwable during parsing or dispatch
 * is reported to that same callback with code -3 instead of propagating.
 */
package app.bridge.xbridge;

import app.settings.ssconfig.AppUtilsKt;
import dorveza.bridge.method.BridgeHandler;
import dorveza.bridge.callback.BridgeCallback;
import app.sdk.xbridge.core.BridgeAccessType;
import app.sdk.xbridge.core.BridgeType;
import app.sdk.xbridge.core.protocol.model.web.BridgeMessage;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class JsBridgeHandler extends BridgeHandler {
    public final BridgeAccessType bridgeAccess;

    public JsBridgeHandler(BridgeAccessType bridgeAccessType) {
        this.bridgeAccess = bridgeAccessType;
    }

    @Override
    public void invoke(String bridgeName, String params, BridgeCallback callback) {
        Intrinsics.checkNotNullParameter(bridgeName, "bridgeName");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object result;
        try {
            bridgeAccess.call(new BridgeMessage(new JSONObject(params)), new BridgeCallbackAdapter(callback), BridgeType.WEB);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = AppUtilsKt.toResultFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            // If the throwable has no message, as with a bare NullPointerException, toString() is
            // used instead, so the callback always gets text.
            String message = error.getMessage() != null ? error.getMessage() : error.toString();
            Intrinsics.checkNotNull(message);
            callback.onResult(-3, message, null);
        }
    }

    @Override
    public void release() {
        // Releases the wrapped bridge access, which is the only resource the handler holds.
        bridgeAccess.release();
    }
}
