package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer<T> implements Consumer {
    /** For calls that no page made: it has no page to answer. */
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer<>(null);
    public final IBridgeContext bridgeContext;

    public LoginErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    // Failures are reported back to the page that made the call.
    @Override
    public void accept(Object o) {
        // The failure is not logged, so a failed login leaves no trace here.
        Throwable it = (Throwable) o;
        if (bridgeContext != null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult(it.getMessage(), new JSONObject()));
        }
    }
}
