/*
 * Records the guidance state that the task page reports through alvenixNotifyTaskPageStatus in two
 * static fields, logs it, and replies success.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import app.image.LogUtils2;
import app.util2.AppUtils;

public final class TaskPageStatusModule {

    public static final TaskPageStatusModule INSTANCE = new TaskPageStatusModule();
    /**
     * Process-wide state that each call overwrites; it keeps the last reported value until the
     * next call.
     */
    public static boolean isGuidance = false;
    public static String guidanceStep = "";

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "alvenixNotifyTaskPageStatus")
    public final void updateStatus(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // Absent keys reset the state to false and an empty step rather than keeping the previous
        // values.
        isGuidance = content.optBoolean("is_guidance", false);
        String step = content.optString("guidance_step", "");
        guidanceStep = step;
        LogUtils2.infoLogAlt("AlveNixNotifyTaskPageStatusModule", AppUtils.newBuilderWithText("jsb:alveNixNotifyTaskPageStatus, isGuidance=").append(isGuidance).append(", guidanceStep=").append(guidanceStep).toString());
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
