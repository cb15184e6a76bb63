/*
 * Holds a bridge context and the request's original data object, so a failed network call can
 * answer the page that issued it.
 */
package app.alvenix.bridge;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import app.net.request.ErrorCallback;

public final class RequestCallback implements ErrorCallback {
    public final IBridgeContext bridgeContext;
    public final JSONObject data;

    public RequestCallback(IBridgeContext bridgeContext, JSONObject data) {
        this.bridgeContext = bridgeContext;
        this.data = data;
    }

    /**
     * The error code and message are not passed on. The page receives a fixed "fail" message with
     * the original request data attached.
     */
    @Override
    public void onError(int code, String msg) {
        bridgeContext.callback(BridgeResult.Companion.createErrorResult("fail", data));
    }
}
