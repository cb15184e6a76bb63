/*
 * Answers the synchronous "getRedDotStatus" bridge call with whether RedDotManager has a red dot
 * for the position named by the page. The answer is returned as {"isShow": true|false} inside a
 * success result.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import b.t.b.reddot.RedDotManager;
import app.util2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadDotModule {
    public static final ReadDotModule instance = new ReadDotModule();

    @BridgeMethod(value = "getRedDotStatus", privilege = "protected", sync = "SYNC")
    public final BridgeResult getRedDot(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        // The position string is taken from the page's arguments under "position" and passed
        // unchanged to the red-dot lookup.
        String position = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "position");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isShow", RedDotManager.INSTANCE.hasRedDot(position));
        return BridgeResult.Companion.createSuccessResult(jsonObject, "success");
    }
}
