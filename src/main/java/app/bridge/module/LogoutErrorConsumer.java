/*
 * Turns a logout failure into a success reply that still describes the failure in its code and
 * message fields. The page therefore reads the code rather than the result status.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.exception.ErrorCodeException;
import io.reactivex.functions.Consumer;

public final class LogoutErrorConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public LogoutErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object o) throws JSONException {
        Throwable it = (Throwable) o;
        JSONObject error = new JSONObject();
        // An ErrorCodeException passes its own code and message through. Any other throwable, such
        // as an IOException, arrives as {"code":-1,"message":"unknown error"}.
        if (it instanceof ErrorCodeException) {
            error.put("code", (((ErrorCodeException) it).code));
            error.put("message", it.getMessage());
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(error, "success"));
        } else {
            error.put("code", -1);
            error.put("message", "unknown error");
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(error, "success"));
        }
    }
}
