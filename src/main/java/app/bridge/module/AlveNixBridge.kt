/*
 * Lets a web page trigger a refresh of the task list held by the lite service's task manager. The
 * method is registered as asynchronous, so its result goes back through the bridge context
 * callback instead of a return value.
 */
package app.bridge.module

import app.widget.scheme.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import org.json.JSONObject

object AlveNixBridge {
    @BridgeMethod(value = "alvenixUpdateTaskList", privilege = "protected", sync = "ASYNC")
    fun alvenixUpdateTaskList(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ) {
        ServiceLocator.getService(IAlveNixLiteService::class.java).getTaskManager().updateTaskList(true)
        bridgeContext.callback(BridgeResult.createSuccessResult(null, "success"))
    }
}
