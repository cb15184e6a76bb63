/*
 * Receives the time at which a hybrid page finished loading and reports it as a page_load_end
 * event. handle refuses to run until the Spark setup and the hybrid environment config exist.
 * jsbHandle is the synchronous bridge entry: it builds fixed parameters from the raw JSON, runs
 * handle with a callback that writes into a shared result, and returns that result.
 */
package app.bridge.result

import android.net.Uri
import app.bridge.methods.LoadingFinishTimeMethod
import app.bridge.methods.LoadingFinishTimeMethod.LoadingFinishTimeParams
import app.bridge.methods.LoadingFinishTimeMethod.LoadingFinishTimeResult
import modules.infra.hybrid.kit.HybridEnvironment
import app.hybrid.xbridge.SparkInitializer2
import app.image.LogUtils2
import app.report2.ReportManager
import app.util2.AppUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class SendLoadingFinishTimeMethod : LoadingFinishTimeMethod() {

    override fun handle(params: LoadingFinishTimeParams, callback: CompletionBlock<LoadingFinishTimeResult>, type: XBridgePlatformType) {
        // Fails with -2 after logging a scene event, before any parameter is read.
        if (!SparkInitializer2.initialized || HybridEnvironment.getInstance().initConfig == null) {
            AppUtils.reportSceneEvent("SendLoadingFinishTimeMethod#handle", "scene", "scene",
                "SendLoadingFinishTimeMethod#handle", "spark_init_fail_event")
            return callback.onFailure(-2, "spark not init!")
        }

        // Any fractional part of the incoming number is dropped.
        val time = params.time.toLong()
        val path = params.path
        val type = params.type
        val isBeforeReq = params.isBeforeReq

        LogUtils2.infoLog("SparkTag",
            "handle jsb(SendLoadingFinishTimeMethod) > time=$time path=$path type=$type isBeforeReq=$isBeforeReq")

        // With no app settings the event is skipped, yet the call still reports success.
        SparkInitializer2.appSettings?.let {
            val pairs = AppUtils.newFourPairEntry(path, "path", type, "type",
                "path", path, "type", type).apply {
                put("time", time)
                // The flag is reported as 1 or 0.
                put("isBeforeReq", if (isBeforeReq) 1 else 0)
            }

            // A non-empty surl wins over url. For example, path "p?surl=&url=x" yields url "x". A
            // path that fails to parse adds no url.
            runCatching { Uri.parse(path) }.getOrNull()?.let { uri ->
                val url = uri.getQueryParameter("surl")?.takeIf { it.isNotEmpty() } ?: uri.getQueryParameter("url")
                if (!url.isNullOrEmpty()) pairs.put("url", url)
            }

            ReportManager.reportEvent("page_load_end", pairs)
        }

        callback.onSuccess(LoadingFinishTimeResult::class.java.createXModel(), "success")
    }

    @BridgeMethod(value = "sendLoadingFinishTime", privilege = "protected", sync = "SYNC")
    fun jsbHandle(@BridgeContext context: IBridgeContext, @BridgeParam("__all_params__") allParams: JSONObject): BridgeResult {
        // Absent keys take the JSON defaults: type "", time 0, isBeforeReq false.
        val handleImpl = LoadingFinishParams(
            path = AppUtils.optStringFromBridge(context, "bridgeContext", allParams, "params", "path"),
            type = allParams.optString("type"),
            time = allParams.optLong("time"),
            isBeforeReq = allParams.optBoolean("isBeforeReq")
        )

        val outResult = ObjectRef<BridgeResult>()
        // The preset error result is what onFailure edits, and it is what gets returned if no
        // callback fires.
        outResult.element = BridgeResult.createErrorResult()
        // runBlocking keeps the calling thread waiting until the block finishes, so the reference
        // is read only afterwards.
        runBlocking {
            handle(handleImpl, LoadingFinishCallback(outResult), XBridgePlatformType.NONE)
        }
        return outResult.element
    }
}
