/*
 * Registers the toast, show-loading and finish-loading calls. Each one logs the
 * uninitialised-config message and replies with success and no data. Only toast checks an
 * argument.
 */
package app.alvenix.bridge;

import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

public final class UiBridge {
    /**
     * duration is a boxed Long that defaults to 200, and type has no default; neither one affects
     * the reply. Only an empty or missing content turns the reply into "content is empty".
     */
    @BridgeMethod(value = "alveNixToast", sync = "ASYNC")
    public final void toast(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("content") String content,
            @BridgeParam(value = "duration", defaultLong = 200L) Long duration,
            @BridgeParam("type") String type
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        if (content == null || content.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "content is empty", null));
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }

    @BridgeMethod(value = "alveNixFinishLoading", sync = "ASYNC")
    public final void finishLoading(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // Takes no arguments and keeps no state, so it succeeds whether or not showLoading was
        // called before it.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }

    @BridgeMethod(value = "alveNixShowLoading", sync = "ASYNC")
    public final void showLoading(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // Also takes no arguments, and repeated calls each get their own success reply.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }
}
