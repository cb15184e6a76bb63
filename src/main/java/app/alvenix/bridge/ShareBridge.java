/*
 * Registers two share calls. Both log the uninitialised-config message and reply with success and
 * no data, whatever the data argument holds, including null.
 */
package app.alvenix.bridge;

import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ShareBridge {
    @BridgeMethod(value = "alveNixShare", sync = "ASYNC")
    public final void share(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("data") JSONObject data
    ) {
        // bridgeContext is the only argument checked, so a null data object still reaches the
        // success reply.
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }

    @BridgeMethod(value = "alveNixSharePage", sync = "ASYNC")
    public final void sharePage(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("data") JSONObject data
    ) {
        // Behaves the same as share: the same log line, the same empty success, and no check on
        // data.
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }
}
