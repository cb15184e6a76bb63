/*
 * Turns a successful TicketResult into the page's success reply by copying its code, message and
 * ticket into a new JSON object. With org.json, put removes the key when the value is null, so a
 * null message or ticket is simply absent from the reply.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.account.result.TicketResult;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckEmailCodeCallback<T> implements Consumer<TicketResult> {
    public final IBridgeContext context;
    public CheckEmailCodeCallback(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(TicketResult response) throws JSONException {
        TicketResult it = response;
        JSONObject resJson = new JSONObject();
        resJson.put("code", it.code);
        resJson.put("message", it.message);
        resJson.put("ticket", it.ticket);
        this.context.callback(BridgeResult.Companion.createSuccessResult(resJson, "success"));
    }
}
