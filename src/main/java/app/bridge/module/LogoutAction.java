/*
 * Completion callback of the logout request: it answers the page with success data holding code 0
 * and the message "logout success".
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Action;

public final class LogoutAction implements Action {
    public final IBridgeContext bridgeContext;

    public LogoutAction(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }


    @Override
    public final void run() throws JSONException {
        JSONObject result = new JSONObject();
        // LogoutErrorConsumer also replies with a success result, so pages tell the two outcomes
        // apart by this code.
        result.put("code", 0);
        result.put("message", "logout success");
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(result, "success"));
    }
}
