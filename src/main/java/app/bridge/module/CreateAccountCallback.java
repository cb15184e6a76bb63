/*
 * Answers a successful sign-up by sending the page a success result that holds only the code and
 * message of the RegisterResult.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.account.result.BaseResult;
import app.account.result.RegisterResult;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAccountCallback<T> implements Consumer<RegisterResult> {
    public final IBridgeContext context;
    public CreateAccountCallback(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(RegisterResult response) throws JSONException {
        BaseResult it = response;
        IBridgeContext ctx = this.context;
        BridgeResult.Companion companion = BridgeResult.Companion;
        JSONObject resJson = new JSONObject();
        // No other fields of the result are forwarded, and a null message is dropped from the JSON
        // by org.json instead of being stored.
        resJson.put("code", it.code);
        resJson.put("message", it.message);
        BridgeResult result = companion.createSuccessResult(resJson, "success");
        ctx.callback(result);
    }
}
