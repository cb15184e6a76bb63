/*
 * Receives the ad load outcome for a slot and ad type from the web page and forwards it to the
 * IWebAdsApi service as a ready event. The bridge result is returned directly.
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
import org.json.JSONObject

object WebAdsResultModule {

    /**
     * 桥接函数，web同步广告加载结果到客户端
     */
    @BridgeMethod("syncWebAdsResult", sync = "ASYNC", privilege = "protected")
    fun syncWebAdsResult(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") content: JSONObject
    ): BridgeResult {
        // optBoolean defaults to false, so a page that omits adLoadResult is treated as a failed
        // load.
        val adLoadResult = content.optBoolean("adLoadResult")
        val adSlot = content.optString("adSlot")
        val adType = content.optString("adType")
        LogUtils2.infoLogAlt(
            "SyncWebAdsResultModule",
            "adLoadResult = $adLoadResult,adSlot = $adSlot,adType = $adType"
        )
        // Both identifiers are required; the load result itself is not checked.
        if (adSlot.isNullOrEmpty() || adType.isNullOrEmpty()) {
            return BridgeResult.createErrorResult("adSlot or adType is empty")
        }
        val webAdsApi: IWebAdsApi? = ServiceRegistry.getService(IWebAdsApi::class.java)
        // When no IWebAdsApi is registered, the event is dropped but the call still reports
        // success.
        webAdsApi?.dispatchReadyEvent(adSlot, adType, adLoadResult)
        return BridgeResult.createSuccessResult(null, "success")
    }
}
