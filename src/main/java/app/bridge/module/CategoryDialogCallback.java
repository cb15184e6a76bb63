/*
 * Adapts the category dialog's one-argument completion into a bridge reply: the Boolean it
 * receives becomes the refreshCategory field of a success result sent to the stored context.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryDialogCallback extends Lambda implements Function1 {
    public final IBridgeContext context;

    public CategoryDialogCallback(IBridgeContext iBridgeContext) {
        super(1);
        context = iBridgeContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        try {
            // A null or non-Boolean argument throws here, before any callback is sent.
            boolean refreshCategory = ((Boolean) obj).booleanValue();
            JSONObject json = new JSONObject();
            json.put("refreshCategory", refreshCategory);
            context.callback(BridgeResult.Companion.createSuccessResult(json, "success"));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // The checked JSONException cannot be declared by invoke, so it is rethrown unchanged
            // through sneakyThrow, which never returns.
            throw sneakyThrow(e);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
