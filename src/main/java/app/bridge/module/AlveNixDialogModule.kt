/*
 * Serves the bridge call alvenixOpenClientDialog. It reads a "type" string and a "data" object
 * from the page's parameters and dispatches on type to one of four actions: a task-service
 * request, one of two dialogs from the lite service's dialog service, or the add-widget guide.
 * Every branch answers through bridgeContext.callback, either at once or from a lambda handed to
 * the service, and then returns. An unrecognised type gets an error result.
 */
package app.bridge.module

import app.image.LogUtils2
import app.settings.ssconfig.mapOfPair
import app.util2.requestWithDefaults
import app.util2.sendEvent
import app.widget.scheme.ServiceLocator
import appwidget.GuideType
import app.widget.guide.AddWidgetGuideManager
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import org.json.JSONObject

object AlveNixDialogModule {
    
    @BridgeMethod(
        value = "alvenixOpenClientDialog",
        sync = "ASYNC",
        privilege = "protected"
    )
    fun alvenixOpenClientDialog(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") content: JSONObject
    ) {
        // 解析参数
        val type = content.optString("type")
        // optJSONObject gives null when "data" is absent or is not an object, so every branch
        // reads it with safe calls and falls back to defaults.
        val dataJson = content.optJSONObject("data")
        LogUtils2.infoLogAlt("AlveNixOpenClientDialogModule", "type= %s, dataJson= %s", type, dataJson)

        when(type){
            "double_reward" -> {
                // With no data object both keys become null; with a data object that lacks them,
                // optString gives an empty string instead.
                val page_name: String? = dataJson?.optString("page_name")
                val task_key: String? = dataJson?.optString("task_key")
                // task_id falls back to 0 both when data is null and when the key is missing, and
                // it is sent in the ext map alongside task_key.
                val task_id = dataJson?.optInt("task_id") ?: 0
                val url = ServiceLocator.getApi(IAlveNixLiteService::class.java).taskService()
                val ext = mapOfPair(Pair("task_id", task_id))
                // The answer is delivered later, from the request's lambda: a successful response
                // forwards res.data as the result payload, and a failed one forwards res.msg as
                // the error text.
                url.requestWithDefaults(task_key, ext){ res->
                    if (res.isSuccess) {
                        bridgeContext.callback(
                            BridgeResult.createSuccessResult(
                                res.data,
                                null,
                            )
                        )
                    } else {
                        bridgeContext.callback(BridgeResult.createErrorResult(res.msg))
                    }
                }
                return
            }
            "fission_notify_friends" ->{
                // 通过鲤鱼猫打开通知好友弹窗
                bridgeContext.getActivity()?.let { activity ->
                    ServiceLocator.getApi(IAlveNixLiteService::class.java).dialogService().showFissionNotifyDialog(activity, dataJson) { shareResult ->
                        val dataJson = JSONObject()
                        // This local dataJson shadows the request's data object; the page receives
                        // the share result under "send_result".
                        dataJson.put("send_result", shareResult)
                        bridgeContext.callback(BridgeResult.createSuccessResult(dataJson, "success"))
                    }
                }?: run {
                    bridgeContext.callback(BridgeResult.createErrorResult("activity is null"))
                }
                return
            }
            "reader_detainment_finish" -> {
                bridgeContext.getActivity()?.let { activity ->
                    ServiceLocator.getApi(IAlveNixLiteService::class.java).dialogService().showDetainmentFinishDialog(
                        activity,
                        "task_page",
                        {
                            // The first lambda sends an "onDialogDismiss" event to the page,
                            // separate from the call's own callback, which only the second lambda
                            // completes.
                            val dataJson = JSONObject().apply {
                                put("name", "reader_detainment_finish")
                                put("from", "alvenixOpenClientDialog")
                            }
                            bridgeContext.sendEvent("onDialogDismiss", dataJson)
                        },
                        {
                            bridgeContext.callback(BridgeResult.createSuccessResult())
                        }
                    )
                }?: run {
                    bridgeContext.callback(BridgeResult.createErrorResult("activity is null"))
                }
                return
            }
            "app_widget_guide" -> {
                // AppWidget 添加引导弹窗
                val widgetName = dataJson?.optString("widget_name")
                // Only the GOLD_COIN_TASKS type string is accepted; any other value, an empty
                // string, or a null from a missing data object ends in the error below.
                val guideType = when (widgetName) {
                    GuideType.GOLD_COIN_TASKS.type -> GuideType.GOLD_COIN_TASKS
                    else -> null
                }
                if (guideType == null) {
                    // 未知的 widgetName
                    bridgeContext.callback(BridgeResult.createErrorResult("unknown widgetName= $widgetName"))
                    return
                }
                val activity = bridgeContext.getActivity()
                // A destroyed or finishing activity is rejected before any dialog is attempted.
                if (activity == null || activity.isDestroyed || activity.isFinishing) {
                    bridgeContext.callback(BridgeResult.createErrorResult("invalid activity"))
                    return
                }
                // The default of true applies only when data is null; a data object without
                // "is_auto" gives false from optBoolean, so {"widget_name": ...} alone goes to
                // realShowDialog.
                val isAuto = dataJson?.optBoolean("is_auto") ?: true
                if (isAuto) {
                    AddWidgetGuideManager.getInstance().tryShowGuideDialog(activity, guideType)
                } else {
                    AddWidgetGuideManager.getInstance().realShowDialog(activity, guideType)
                }
                // Success is reported right after the manager call returns, whichever of the two
                // methods was chosen.
                bridgeContext.callback(BridgeResult.createSuccessResult())
                return
            }
            else ->{
                // A missing type arrives here as an empty string from optString.
                bridgeContext.callback(BridgeResult.createErrorResult("unknown type= $type"))
                return
            }

        }

    }
}
