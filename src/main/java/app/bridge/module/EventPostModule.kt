/*
 * Relays a named event from the web page onto the app's message bus as a WebViewEvent, so
 * components subscribed to that bus can react.
 */
package app.bridge.module

import app.webview4.WebViewEvent
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

object EventPostModule {

    /**
     * 跨组件通信桥接函数
     * */
    @BridgeMethod("postEvent", sync = "SYNC", privilege = "protected")
    fun postEvent(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        val eventName = params.optString("eventName")
        // Only the name is required. A missing eventContent becomes an empty string through
        // optString and is posted as is.
        if(eventName.isNullOrEmpty()){
            return BridgeResult.createErrorResult("eventName is empty")
        }
        val eventContent = params.optString("eventContent")
        BusProvider.post(WebViewEvent(eventName,eventContent))
        // The result is success once post returns, and it carries no data.
        return BridgeResult.createSuccessResult(null,"success")
    }

}
