/*
 * Starts a feedback log upload of type H5 for the time window the page names in its uploadLog
 * call, logs that window, and returns success synchronously.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import app.image.LogUtils2;
import app.log.upload.LogUploader;

public final class LogUploadModule {

    public static final LogUploadModule INSTANCE = new LogUploadModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "uploadLog")
    public final BridgeResult uploadLog(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // A missing startTime or endTime reads as 0.
        long startTime = content.optLong("startTime");
        long endTime = content.optLong("endTime");
        LogUploader.uploadLog(LogUploader.instance, "feedback", LogUploader.LogType.H5, startTime, endTime, null, 16);
        LogUtils2.infoLogAlt("BridgeModule", "trigger upload alog, startTime:%d, endTime:%d", startTime, endTime);
        // The reply is success whenever uploadLog returns without throwing, and it carries no
        // upload result.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
