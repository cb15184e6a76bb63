/*
 * Lets the page switch the red dot at a named position by passing position and show from the
 * request to RedDotManager, then replying success.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.util2.AppUtils;
import b.t.b.reddot.RedDotManager;

import org.json.JSONObject;

public final class RedDotModule {
    public static final RedDotModule INSTANCE = new RedDotModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "setRedDotStatus")
    public final BridgeResult setRedDot(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // The position string is read through a shared helper that also receives the bridge
        // context and the argument names.
        String optStringFromBridge = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "position");
        // optBoolean yields false when show is missing or cannot be read as a boolean, so such a
        // request passes show = false on to the manager.
        boolean optBoolean = content.optBoolean("show");
        RedDotManager redDotManager = RedDotManager.INSTANCE;
        redDotManager.setRedDotStatus(optStringFromBridge, optBoolean);
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
