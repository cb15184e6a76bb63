/*
 * Turns a successful email-change response into the page's success reply, copying only its code
 * and message fields into a fresh JSON object.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.result.BaseResult;
import app.account.result.LogoutResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BindEmailSuccessConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public BindEmailSuccessConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object o) throws JSONException {
        // The item is cast to LogoutResult and read through BaseResult; an item of another type
        // throws ClassCastException before any callback is made.
        BaseResult it = (LogoutResult) o;
        IBridgeContext context = bridgeContext;
        BridgeResult.Companion companion = BridgeResult.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "resp");
        JSONObject result = new JSONObject();
        // A response with code 0 and message "ok" reaches the page as {"code":0,"message":"ok"}
        // under the "success" message.
        result.put("code", it.code);
        result.put("message", it.message);
        context.callback(companion.createSuccessResult(result, "success"));
    }
}
