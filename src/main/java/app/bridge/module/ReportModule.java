/*
 * Forwards an analytics event from a page to ReportManager synchronously, using the event name and
 * an optional args object, and then returns success.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.report2.ReportManager;
import app.util2.AppUtils;

import org.json.JSONObject;

public final class ReportModule {
    public static final ReportModule INSTANCE = new ReportModule();

    @BridgeMethod(
            value = "report_v3",
            privilege = "protected",
            sync = "SYNC"
    )
    public final BridgeResult reportV3(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String event = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "event");
        JSONObject args = content.optJSONObject("args");
        // A missing or non-object args field becomes an empty object, so postEvent always receives
        // non-null params.
        if (args == null) {
            args = new JSONObject();
        }
        ReportManager.postEvent(event, args);
        // Success is returned as soon as postEvent returns.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
