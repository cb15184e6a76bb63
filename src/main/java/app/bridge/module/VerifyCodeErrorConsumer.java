/*
 * Error handler for the sendVerifyCode stream. It passes the Throwable's message to the page in an
 * error result with an empty JSON data object; a Throwable without a message passes null.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class VerifyCodeErrorConsumer<T> implements Consumer<Object> {
    public final IBridgeContext bridgeContext;

    public VerifyCodeErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable)value;
        // errors are reported to the page as an error result
        this.bridgeContext.callback(BridgeResult.Companion.createErrorResult(it.getMessage(), new JSONObject()));
    }
}
