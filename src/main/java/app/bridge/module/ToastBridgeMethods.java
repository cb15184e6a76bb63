/*
 * Shows a toast from page parameters and returns success at once, as a synchronous bridge call.
 * The JSON is parsed into ToastParams and logged, and the duration then picks which toast helper
 * is used.
 */
package app.bridge.module;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.jsbridge.model.ToastParams;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ToastBridgeMethods {
    public static final ToastBridgeMethods INSTANCE = new ToastBridgeMethods();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "showToast")
    public final BridgeResult showToast(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");
        ToastParams toastParams = BridgeJson.fromJson(content.toString(), ToastParams.class);
        LogUtils2.debugLog("BridgeMethod", "ShowToastModule.showToast: showToastParams=" + toastParams + " ");
        // A zero or negative duration uses the plain text toast; any positive value, such as 3000,
        // goes to showToastInternal with a fixed 1, so the number itself is never passed on.
        if (toastParams.duration <= 0) {
            ToastUtils.showTextToast(toastParams.msg);
        } else {
            ToastUtils.showToastInternal(toastParams.msg, 1, null);
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
