/*
 * Handles the synchronous "ocicOnCreateTicket" bridge call by starting an upload of H5-type logs,
 * tagged "feedback", between the start and end times the page supplies. Success is returned
 * immediately, without waiting for the upload.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.image.LogUtils2;
import app.log.upload.LogUploader;

import org.json.JSONObject;

public final class TicketModule {
    public static final TicketModule  instance = new TicketModule();
    @BridgeMethod(value = "ocicOnCreateTicket", privilege = "protected", sync = "SYNC")
    public final BridgeResult onCreateTicket(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // optLong reads missing times as 0, so an empty payload asks for the range 0 to 0.
        long startTime = content.optLong("startTime");
        long endTime = content.optLong("endTime");
        LogUploader.uploadLog(LogUploader.instance, "feedback", LogUploader.LogType.H5, startTime, endTime, null, 16);
        LogUtils2.infoLog("BridgeModule", "trigger upload alog, startTime:%d, endTime:%d", startTime, endTime);
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
