/*
 * Returns an author's medal data synchronously to the page by looking up the IMine service and
 * passing its result straight into a success result.
 */
package app.bridge.module

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.mine.IMine
import app.widget.scheme.ServiceLocator
import org.json.JSONObject

object AuthorMedalsModule {
    /**
     * 获取勋章等数据
     */
    @BridgeMethod(value = "getAuthorMedals", privilege = "protected", sync = "SYNC")
    fun getAuthorMedals(@BridgeContext bContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject) : BridgeResult{
        // A missing authorId becomes an empty string, which is still forwarded to the service
        // rather than rejected.
        val authorId = params.optString("authorId","")
        val medalsData = ServiceLocator.getService(IMine::class.java).getAuthorMedals(authorId)
        return BridgeResult.createSuccessResult(medalsData)
    }
}
