/*
 * Shows a dialog after an invite code result, choosing one of three IAlveNixLiteService entry
 * points by scene and by whether dialog_content is supplied. All paths share one
 * InviteGuideDialogListener. Its onShow sends an onDialogShow JS event, and its onDismiss
 * completes the asynchronous bridge call with dialog_status closed and then sends onDialogDismiss.
 * The successful bridge answer therefore arrives only when the dialog is dismissed. A missing
 * activity or missing required data gets an error answer at once.
 */
package app.bridge.module

import android.app.Activity
import android.webkit.WebView
import app.image.LogUtils2
import app.util2.AppUtils
import app.widget.scheme.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import alvenix.page.dialog.DialogListener
import java.lang.ref.WeakReference
import org.json.JSONObject

object InviteCodeGuideModule {

    /**
     * 展示邀请码结果引导弹窗
     * */
    @BridgeMethod("showInviteCodeResultGuide", sync = "ASYNC", privilege = "protected")
    fun showGuideAfterInviteCode(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") content: JSONObject
    ) {
        val requireActivity: Activity? = bridgeContext.activity
        if (requireActivity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("activity null"))
            return
        }
        val ref = WeakReference<WebView>(bridgeContext.getWebView())
        val scene = content.optString("scene")
        LogUtils2.infoLogAlt("ShowInviteCodeResultGuideModule", "scene= %s", scene)

        val data: JSONObject? = content.optJSONObject("dialog_content")

        // Built before the branches so every dialog path uses the same listener, tagged with the
        // scene.
        val listen = InviteGuideDialogListener(bridgeContext, scene)
        // The activity_onelink_success scene requires dialog_content. The content is serialized to
        // a JSON string and routed through the dialog navigator with the task_page source; without
        // it the call fails immediately.
        if ("activity_onelink_success" == scene) {
            if (data == null) {
                bridgeContext.callback(BridgeResult.createErrorResult("params data is empty"));
            } else {
                val iRedDotService = ServiceLocator.getService(IAlveNixLiteService::class.java)
                val dialogInfo = data.toString()
                iRedDotService.getDialogNavigator().navigate(requireActivity, dialogInfo, "task_page", listen)

            }
        } else {
            // For any other scene, supplied content drives a content-based dialog. When no content
            // is supplied, the client's own invite result dialog is shown instead.
            if (data != null) {
                // 根据参数来显示弹窗
                ServiceLocator.getService(IAlveNixLiteService::class.java)
                    .showDialogWithContent(requireActivity, data, listen)
            } else {
                // 无弹窗内容时显示客户端弹窗
                ServiceLocator.getService(IAlveNixLiteService::class.java)
                    .showInviteResultDialog(requireActivity, true, listen)
            }
        }
    }

    /**
     * Holds the bridge context for the whole life of the dialog, so the deferred result and the JS
     * events reach the page that asked.
     */
    class InviteGuideDialogListener(
        val bridgeContext: IBridgeContext,
        val scene: String
    ) : DialogListener {
        override fun onDismiss() {
            // The pending bridge call is answered here, before the dismiss event is sent to the
            // page.
            bridgeContext.callback(
                BridgeResult.createSuccessResult(
                    JSONObject().put("dialog_status", "closed"),
                )
            )

            val eventParams = JSONObject()
            eventParams.put("name", "invite_code_result")
            eventParams.put("from", "showInviteCodeResultGuide")
            eventParams.put("scene", scene)
            AppUtils.sendJsEvent(bridgeContext, "onDialogDismiss", eventParams, null, 4)
        }

        override fun onShow() {
            // Uses the same name, from and scene fields as the dismiss event, so the page can pair
            // each show with its dismiss.
            val eventParams = JSONObject()
            eventParams.put("name", "invite_code_result")
            eventParams.put("from", "showInviteCodeResultGuide")
            eventParams.put("scene", scene)
            AppUtils.sendJsEvent(bridgeContext, "onDialogShow", eventParams, null, 4)
        }
    }

}
