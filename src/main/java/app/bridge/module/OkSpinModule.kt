/*
 * Serves the bridge call alvenixOpenOkSpinInteractive. It checks the task_key, task_id and
 * placement_id parameters and, when all three are present and the page's activity exists, opens an
 * interactive ad through UgAdDelegator. The answer is the returned BridgeResult rather than a
 * callback.
 */
package app.bridge.module

import app.bridge.listener.BridgeEventListener
import app.image.LogUtils2
import app.settings.ssconfig.lazyUnsafe
import app.widget.scheme.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.main.MainFragmentActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import sdk.luckycat.LuckyCatLiteHolder

object OkSpinModule{
    /**
     * On first access, this initialises IAlveNixLiteService if it is not initialised yet, then
     * creates the holder.
     */
    private val lazyServiceHolder = lazyUnsafe {
        if(!ServiceLocator.getApi(IAlveNixLiteService::class.java).isInit){
            ServiceLocator.getApi(IAlveNixLiteService::class.java).init(BaseApplication.getInstance())
        }
        LuckyCatLiteHolder()
    }

    @BridgeMethod(value = "alvenixOpenOkSpinInteractive", sync = "ASYNC", privilege = "private")
    fun alvenixOpenOkSpinInteractive(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") content: JSONObject
    ): BridgeResult {
        // Missing keys fall back to an empty string or -1, and all three values must differ from
        // those defaults. For example, {"task_id": 5, "task_key": "k"} without placement_id falls
        // through to the error at the end.
        val taskKey = content.optString("task_key", "")
        val taskId = content.optLong("task_id", -1L)
        val placementId = content.optString("placement_id", "")
        LogUtils2.debugLog("AlveNixOpenOkSpinInteractiveModule",
            "taskId: $taskId, taskKey: $taskKey, placementId: $placementId")
        if(taskId != -1L && taskKey.isNotEmpty() && placementId.isNotEmpty()){
            val startTime = System.currentTimeMillis()
            val lastTime = Ref.LongRef()
            lastTime.element = startTime

            val activity = bridgeContext.getActivity()
            val source = if(activity is MainFragmentActivity) "task_page" else "new_reward_page"

            // A null activity gives the "activity is null " error instead of opening anything.
            return activity?.run {
                // The listener passed is an anonymous BridgeEventListener that overrides nothing.
                // Success is returned as soon as openInteractive returns, not when the interaction
                // ends.
                UgAdDelegator.INSTANCE.openInteractive(
                    this,
                    taskId,
                    taskKey,
                    placementId,
                    object: BridgeEventListener{

                    }
                )
                BridgeResult.createSuccessResult(null, "success")
            }?: run {
                BridgeResult.createErrorResult("activity is null ")
            }
        }
        // Also reached when a key is present but empty, since the check is made on the parsed
        // values.
        return BridgeResult.createErrorResult("taskKey、taskId、placementId can't be null")
    }

}
