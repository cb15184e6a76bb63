/*
 * Answers a successful login with a success reply holding only the response's code and message.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.result.BaseResult;
import app.account.result.UserResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public LoginSuccessConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object o) throws JSONException {
        // The item must be a UserResult; otherwise the cast fails with ClassCastException before
        // the page gets any reply.
        BaseResult it = (UserResult) o;
        IBridgeContext context = bridgeContext;
        BridgeResult.Companion companion = BridgeResult.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "resp");
        // Other fields of the user result are not sent; code 0 with message "ok" becomes
        // {"code":0,"message":"ok"}.
        JSONObject result = new JSONObject();
        result.put("code", it.code);
        result.put("message", it.message);
        context.callback(companion.createSuccessResult(result, "success"));
    }
}
