package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class BindEmailErrorConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public BindEmailErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    // Failures are reported back to the page.
    @Override
    public void accept(Object o) {
        // The throwable is not logged; the page's call is answered with an error result.
        Throwable it = (Throwable) o;
        bridgeContext.callback(BridgeResult.Companion.createErrorResult(it.getMessage(), new JSONObject()));
    }
}
