package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Answers the page's call when the sign-up fails, so the page is not left waiting.
 */
public final class CreateAccountErrorConsumer<T> implements Consumer<Throwable> {
    public final IBridgeContext context;

    public CreateAccountErrorConsumer(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable error) {
        Throwable e = error;
        this.context.callback(BridgeResult.Companion.createErrorResult(e.getMessage(), new JSONObject()));
    }
}
