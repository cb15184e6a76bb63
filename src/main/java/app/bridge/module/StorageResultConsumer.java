/*
 * Completes a getStorage bridge call with the value the lookup emitted, converted to a JSON object
 * by BridgeJson and wrapped in a success result.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

public final class StorageResultConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    private final IBridgeContext bridgeContext;

    public StorageResultConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void accept(Object it) {
        IBridgeContext context = this.bridgeContext;
        // With a null context the emitted value is dropped and no callback is made.
        if (context != null) {
                context.callback(BridgeResult.Companion.createSuccessResult(BridgeJson.toJsonObject(it),  "success"));
        }

    }
}
