/*
 * Exposes the asynchronous bridge call alvenixActivateReadingTask. It checks task_id and data sent
 * by the web page, passes them to checkFlag on the config host of the IAlveNixLiteService obtained
 * from ServiceLocator, and reports the boolean outcome back through the bridge context callback.
 * Each path that returns normally ends in exactly one callback.
 */
package app.bridge.module

import app.image.LogUtils2
import app.widget.scheme.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import org.json.JSONObject

object AlveNixModule {
    /**
     * 桥接函数，激活luckycat阅读任务
     */
    @BridgeMethod("alvenixActivateReadingTask", sync = "ASYNC", privilege = "protected")
    fun alvenixGetReadingTime(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject,
    ) {
        // optString gives an empty string rather than null when task_id is absent, so the
        // emptiness check below covers both missing and blank ids.
        val taskId = params.optString("task_id")
        val data: JSONObject? = params.optJSONObject("data")
        LogUtils2.infoLogAlt(
            "AlveNixActivateReadingTaskModule",
            "taskId= %s, data= %s",
            taskId,
            data
        )

        // The checks run in this order, so a missing task_id is the error reported even when data
        // is also absent.
        if (taskId.isNullOrEmpty()) {
            context.callback(BridgeResult.createErrorResult("task_id is empty"))
            return
        }

        if (data == null) {
            context.callback(BridgeResult.createErrorResult("data is empty"))
            return
        }
        val iRedDotService = ServiceLocator.getService(IAlveNixLiteService::class.java)
        val res = iRedDotService.getConfigHost().checkFlag(
            taskId,
            data
        )
        LogUtils2.infoLogAlt("AlveNixActivateReadingTaskModule", "result= %b", res)
        // When checkFlag returns true, the page gets a success result with no payload; when it
        // returns false, the page gets an error result with the message fail.
        context.callback(
            if (res) {
                BridgeResult.createSuccessResult(null, "success")
            } else {
                BridgeResult.createErrorResult("fail")
            }
        )
    }
}
