/*
 * Registers an event name the web page wants to receive and records it in up to three places.
 * These are the ReadingWebView's subscribedEvents, an onPageEnter notification to the PageCallback
 * service from the bridge router, and the eventNames of every bridge method of a SparkActivity.
 * Each target is skipped when absent, and the call still returns success.
 */
package app.bridge.module

import app.util2.AppUtils
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.webview.ReadingWebView
import alvenix.page.PageCallback
import org.json.JSONObject

object RegisterEventModule {

    /**
     * 注册事件桥接函数
     * */
    @BridgeMethod("registerEvent", sync = "SYNC", privilege = "protected")
    fun registerEvent(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        val eventName = params.optString("eventName")
        if(eventName.isNullOrEmpty()){
            return BridgeResult.createErrorResult("eventName is empty")
        }
        val webView = context.webView
        if(webView is ReadingWebView){
            // No duplicate check is made here, so whether a repeated name is kept twice depends on
            // the type of the subscribedEvents collection.
            webView.subscribedEvents.add(eventName)
        }
        val bridgeRouter = AppUtils.getBridgeRouter(context)
        if(bridgeRouter != null){
            val service = bridgeRouter.getService(PageCallback::class.java)
            // onPageEnter receives the event name itself. Nothing happens when the router has no
            // PageCallback service.
            service?.onPageEnter(eventName)
        }
        val activity = context.activity
        if(activity is SparkActivity){
            val bridgeMethods = AppUtils.getBridgeMethods(activity)
            // Every bridge method of the activity gets the same name added to its eventNames.
            for (bridgeMethod in bridgeMethods){
                val names = bridgeMethod.eventNames
                if(eventName.isNotEmpty()){
                    names.add(eventName)
                }
            }
        }
        return BridgeResult.createSuccessResult(null,"success")
    }
}
