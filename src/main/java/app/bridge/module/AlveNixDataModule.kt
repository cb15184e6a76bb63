/*
 * Answers the alvenixGetUgDataInfo bridge call. It takes the common data object from
 * IAlveNixLiteService, copies every entry of the IUg info map into it, and returns the merged
 * object to the page. Missing common data ends the call with an error before IUg is loaded.
 */
package app.bridge.module

import app.image.LogUtils2
import app.widget.scheme.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import org.json.JSONObject

/**
 * @Description 处理 jsb: 获取lcLite的ug数据和common数据
 */
object AlveNixDataModule {
    /** The object itself, under the name the bridge registry reads. */
    @JvmField val instance: AlveNixDataModule = this

    @BridgeMethod(value = "alvenixGetUgDataInfo", sync = "ASYNC", privilege = "protected")
    fun getUgDataInfo(@BridgeContext bridgeContext: IBridgeContext,
                      @BridgeParam("__all_params__") content: JSONObject) {
        LogUtils2.infoLog("AlveNixGetUgDataInfoModule", "jsb:alveNixGetUgDataInfo")
        val alveNixLiteService = ServiceLocator.load(IAlveNixLiteService::class.java)
        val ugDataObj = alveNixLiteService.getCommonData()
        // Without common data there is nothing to merge into, so the call fails here and IUg is
        // never loaded.
        if (ugDataObj == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("data is null"))
            return
        }

        val iUg = ServiceLocator.load(IUg::class.java)
        val ugData = iUg.getUgInfo().toMap()
        // UG entries overwrite common-data keys of the same name. If a put throws, the remaining
        // entries are skipped, the exception is swallowed, and the partly merged object is still
        // returned as success.
        kotlin.runCatching {
            ugData.forEach {
                ugDataObj.put(it.key, it.value)
            }
        }

        bridgeContext.callback(BridgeResult.createSuccessResult(ugDataObj, "success"))
    }
}
