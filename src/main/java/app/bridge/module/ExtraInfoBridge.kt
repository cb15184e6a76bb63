/*
 * Answers a synchronous page query with the current activity's page record extra info as JSON; any
 * other value of page succeeds with no data.
 */
package app.bridge.module

import app.player.callback.AppUtils
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

object ExtraInfoBridge {
    @BridgeMethod("getExtraInfo", sync = "SYNC", privilege = "protected")
    fun getExtraInfo(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        if("page_info" == params.optString("page")) {
            val activity = bridgeContext.activity
            // The cast to SparkActivity happens only after AppUtils.isSparkActivity accepts the
            // context; any other activity goes through the generic lookup.
            val recorder = if (AppUtils.isSparkActivity(bridgeContext)) {
                AppUtils.getPageRecordFromActivity(activity as SparkActivity)
            } else {
                AppUtils.getPageRecordFromObject(activity)
            }
            // A missing record or missing extra info gives an empty map, so the page receives an
            // empty JSON object rather than null.
            val map = recorder?.extraInfo ?: linkedMapOf<String, java.io.Serializable>()
            val jsonObj = JSONObject(map)
            return BridgeResult.createSuccessResult(jsonObj, "success")
        }
        return BridgeResult.createSuccessResult(null, "success")
    }
}
