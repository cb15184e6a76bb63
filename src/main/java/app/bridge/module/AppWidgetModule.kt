/*
 * Answers an asynchronous bridge query on whether a given home-screen widget is present, replying
 * through the context callback with a widget_exist flag.
 */
package app.bridge.module

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import appwidget.AppWidgetHelper
import appwidget.AppWidgetType
import app.image.LogUtils2
import org.json.JSONObject

object AppWidgetModule {
    /**
     *检测是否存在对应小组件
     */
    @BridgeMethod(value = "alvenixIsAppWidgetExist", privilege = "protected", sync = "ASYNC")
    fun alvenixIsAppWidgetExist(@BridgeContext context: IBridgeContext, @BridgeParam("__all_params__") obj: JSONObject) {
        val widgetName = obj.optString("widget_name")
        // 仅识别金币任务小组件
        val widgetType = AppWidgetType.GOLD_COIN_TASKS.takeIf { widgetName == it.type }
        if (widgetType == null) {
            context.callback(BridgeResult.createErrorResult("unknown widgetName= $widgetName"))
            return
        }
        val callBackJson = JSONObject()
        val isExist = AppWidgetHelper.getInstance().isWidgetExist(widgetType)
        LogUtils2.infoLog("AlveNixIsAppWidgetExistModule", "widgetName= %s, exist= %b", widgetName, isExist)
        // The boolean from AppWidgetHelper is passed through unchanged.
        callBackJson.put("widget_exist", isExist)
        context.callback(BridgeResult.createSuccessResult(callBackJson))
    }
}
