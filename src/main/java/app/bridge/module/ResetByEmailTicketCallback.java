/*
 * Answers a successful password reset by sending the page a success result with the code and
 * message of the ThirdPartyResult.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.account.result.BaseResult;
import app.account.result.ThirdPartyResult;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetByEmailTicketCallback<T> implements Consumer<ThirdPartyResult> {
    public final IBridgeContext context;
    public ResetByEmailTicketCallback(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(ThirdPartyResult response) throws JSONException {
        BaseResult it = response;
        IBridgeContext ctx = this.context;
        BridgeResult.Companion companion = BridgeResult.Companion;
        JSONObject respJson = new JSONObject();
        // Nothing else from the result is forwarded. A null message is left out of the JSON
        // instead of being stored as a value.
        respJson.put("code", it.code);
        respJson.put("message", it.message);
        BridgeResult result = companion.createSuccessResult(respJson, "success");
        ctx.callback(result);
    }
}
