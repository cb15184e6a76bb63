/*
 * Error handler for the read-progress stream. Whatever the Throwable, it answers the page with a
 * success result whose result field is 0.0, so a failed lookup looks the same on the page as zero
 * progress.
 */
package app.bridge.module;

import android.util.Pair;

import app.image.JsonUtils;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class ReadProgressErrorConsumer<T> implements Consumer<Object> {
    public final IBridgeContext bridgeContext;

    public ReadProgressErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable)value;
        IBridgeContext context = this.bridgeContext;
        JSONObject json = JsonUtils.buildJsonObject(new Pair<>("result", 0.0F));
        context.callback(BridgeResult.Companion.createSuccessResult(json, "success"));
    }
}
