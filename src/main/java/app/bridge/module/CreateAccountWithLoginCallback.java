/*
 * Turns the RegisterResult of an account created from a verification code into the page's success
 * reply.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.account.result.BaseResult;
import app.account.result.RegisterResult;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAccountWithLoginCallback<T> implements Consumer<RegisterResult> {
    public final IBridgeContext context;
    public CreateAccountWithLoginCallback(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(RegisterResult response) throws JSONException {
        BaseResult it = response;
        IBridgeContext ctx = this.context;
        BridgeResult.Companion companion = BridgeResult.Companion;
        JSONObject resJson = new JSONObject();
        // Only code and message are copied. put with a null message removes the key, so the page
        // may see no message field at all.
        resJson.put("code", it.code);
        resJson.put("message", it.message);
        BridgeResult result = companion.createSuccessResult(resJson, "success");
        ctx.callback(result);
    }
}
