/*
 * Success handler for the read-progress stream. It takes the Float the stream emits and sends it
 * back to the page as the result field of a success result built by JsonUtils.buildJsonObject.
 */
package app.bridge.module;

import android.util.Pair;

import app.image.JsonUtils;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class ReadProgressSuccessConsumer<T> implements Consumer<Object> {
    public final IBridgeContext bridgeContext;

    public ReadProgressSuccessConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object value) {
        // The cast requires the stream to emit a Float. Unboxing and reboxing leaves the value
        // unchanged, so 0.75 is sent as 0.75.
        Float it = (Float)value;
        float f = it.floatValue();
        IBridgeContext context = this.bridgeContext;
        Float iDirectly = Float.valueOf(f);
        JSONObject json = JsonUtils.buildJsonObject(new Pair<>("result", iDirectly));
        context.callback(BridgeResult.Companion.createSuccessResult(json, "success"));
    }
}
