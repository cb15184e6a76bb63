/*
 * Success handler for the sendVerifyCode stream. It casts the emitted value to BindResult, copies
 * its code and message into a new JSON object, and sends that object to the page in a success
 * result whatever the code value is.
 */
package app.bridge.module;

import app.account.result.BaseResult;
import app.account.result.BindResult;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyCodeSuccessConsumer<T> implements Consumer<Object> {
    public final IBridgeContext bridgeContext;

    public VerifyCodeSuccessConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object value) throws JSONException {
        // The stream must emit a BindResult, or this cast throws ClassCastException.
        BaseResult it = (BindResult)value;
        IBridgeContext context = this.bridgeContext;
        BridgeResult.Companion companion = BridgeResult.Companion;


        BaseResult resp = it;
        JSONObject res = new JSONObject();
        res.put("code", resp.code);
        res.put("message", resp.message);

        JSONObject data = res;

        context.callback(companion.createSuccessResult(data, "success"));
    }
}
