/*
 * Receives the outcome of a setStorage write and answers the bridge call with it. The result
 * object is converted to JSON through BridgeJson and becomes the data of a success result.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

public final class SetStorageCallback<T> implements io.reactivex.functions.Consumer<Object> {
    public final IBridgeContext context;

    public SetStorageCallback(IBridgeContext bridgeContext) {
        this.context = bridgeContext;
    }

    @Override
    public final void accept(Object result) {
        IBridgeContext bridgeContext = this.context;
        // With a null context the result is dropped and no reply is sent.
        if (bridgeContext != null) {
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(BridgeJson.toJsonObject(result), "success"));
        }
    }
}
