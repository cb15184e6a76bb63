/*
 * Answers the synchronous checkViewAttached bridge call. It asks the IWebAdsApi service, if one is
 * registered, whether the view for the given slotId is attached. The answer goes back as the
 * method's return value rather than through a callback.
 */
package app.bridge.module

import app.image.LogUtils2
import app.service.ServiceRegistry
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.advert.webads.api.IWebAdsApi
import org.json.JSONException
import org.json.JSONObject

object CheckViewAttachedModule {

    /**
     * web获取客户端视图是否挂载事件桥接函数
     */
    @BridgeMethod(value = "checkViewAttached", sync = "SYNC", privilege = "protected")
    @Throws(JSONException::class)
    fun syncWebAdsResult(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        val slotId = params.optString("slotId")
        LogUtils2.infoLogAlt("CheckViewAttached", "slotId = $slotId")
        if (slotId.isNullOrEmpty()) {
            return BridgeResult.createErrorResult("slotId is empty")
        }
        // Stays null when no IWebAdsApi is registered; the null is still logged and then reported
        // to the page as false.
        var isAttached: Boolean? = null
        val api: IWebAdsApi? = ServiceRegistry.getService(IWebAdsApi::class.java)
        if (api != null) {
            isAttached = api.dispatchCheckAttached(slotId)
        }
        LogUtils2.infoLogAlt("CheckViewAttached", "result return isAttached = $isAttached")
        val returnData = JSONObject()
        // A missing service and a detached view both give isAttached false, so the page cannot
        // tell the two cases apart.
        val v = isAttached ?: false
        returnData.put("isAttached", v)
        return BridgeResult.createSuccessResult(returnData, "success")
    }
}
