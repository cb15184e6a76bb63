/*
 * Answers a failed image preload with a success result whose data carries errCode -2 and whose
 * message is the throwable's message.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class PreloadErrorConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public PreloadErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object o) throws JSONException {
        Throwable it = (Throwable) o;
        IBridgeContext context = bridgeContext;
        BridgeResult.Companion companion = BridgeResult.Companion;
        JSONObject result = new JSONObject();
        // The value -2 keeps load failures apart from the -1 used for an empty URL or for an image
        // that could not be encoded.
        result.putOpt("errCode", -2);
        context.callback(companion.createSuccessResult(result, it.getMessage()));
    }
}
