/*
 * Opens a page named by a schema URL passed in from a bridge call, attaching a page recorder that
 * carries reporting context. handle checks for an owner activity and a non-empty schema, then
 * builds a recorder from the schema's query parameters. When the activity already has a recorder,
 * it merges the schema's extras into that one before navigating. The schema parsing reads a
 * reportFrom JSON parameter and a web_json_data JSON parameter, and both write into the same
 * recorder's extras.
 */
package app.bridge.result

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import app.bridge.methods.OpenBridgeMethod
import app.bridge.methods.OpenBridgeMethod.OpenParams
import app.bridge.methods.OpenBridgeMethod.OpenResult
import app.image.JsonUtils
import app.image.LogUtils2
import app.monitor.util.MonitorUtils
import app.navigation.AppNavigator
import app.page.helper.findPageRecorder
import app.page.helper.findSparkPageRecorder
import app.report2.DefaultPageRecorder
import app.report2.PageRecorder
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap

class OpenPageMethod : OpenBridgeMethod() {

    override fun handle(
        params: OpenParams,
        callback: CompletionBlock<OpenResult>,
        type: XBridgePlatformType
    ) {
        LogUtils2.infoLog("SparkTag", "handle jsb(OpenMethod) > schema=${params.schema}")

        // Without an owner activity there is nothing to navigate from, so the call fails with code
        // -2.
        val context: Activity = getSDKContext()?.ownerActivity
            ?: return callback.onFailure(-2, "ownerActivity=${getSDKContext()?.ownerActivity} schema=${params.schema}")

        val schema = params.schema
        if (schema.isNullOrEmpty()) {
            return callback.onFailure(-2, "ownerActivity=${getSDKContext()?.ownerActivity} schema=${params.schema}")
        }

        // Spark activities keep their recorder in a different place from other activities, so the
        // lookup depends on the activity type.
        val recorder = if (context is SparkActivity) context.findSparkPageRecorder() else context.findPageRecorder()
        var finalRecorder = getPageRecorderFromSchema(params.schema)

        // Merge the schema's extras into the activity's own recorder when there is one
        if (recorder != null) {
            // putAll lets schema extras overwrite the activity recorder's entries on duplicate
            // keys.
            recorder.extraInfo.putAll(finalRecorder.extraInfo)
            finalRecorder = recorder
        }

        AppNavigator.openPage(context, params.schema, finalRecorder)
        callback.onSuccess(OpenResult::class.java.createXModel(), "success")
    }

    /**
     * Returns a recorder with empty page, module and object when the schema is empty or any
     * parsing step throws.
     */
    private fun getPageRecorderFromSchema(schema: String?): PageRecorder {
        return if (TextUtils.isEmpty(schema)) {
            DefaultPageRecorder("", "", "")
        } else {
            try {
                val uri = Uri.parse(schema)
                val reportFrom = uri.getQueryParameter("reportFrom")
                var recorder: PageRecorder = DefaultPageRecorder("", "", "")

                JsonUtils.toJsonObject(reportFrom)?.let { json ->
                    LogUtils2.infoLog(LogUtils2.DEFAULT_TAG, "web_view report from = %s", json)
                    // Removing page, module and object here keeps them out of the extras copied
                    // below. For example, reportFrom
                    // {"page":"home","module":"m","object":"o","pos":1} gives recorder (home, m,
                    // o) with the single extra pos=1.
                    recorder = DefaultPageRecorder(
                        json.remove("page").toString(),
                        json.remove("module").toString(),
                        json.remove("object").toString()
                    )

                    json.keys().forEach { key ->
                        val value = json.opt(key)
                        // Values that are not Serializable are dropped.
                        if (value is Serializable) recorder.extraInfo[key] = value
                    }
                }

                // Runs even when reportFrom is absent, adding to the same recorder.
                parseWebJsonData(uri, recorder)
                recorder
            } catch (e: Exception) {
                MonitorUtils.reportThrowable(e)
                DefaultPageRecorder("", "", "")
            }
        }
    }

    /**
     * Copies each top-level entry of the web_json_data query parameter into the recorder. An
     * exception on one key skips only that key.
     */
    fun parseWebJsonData(uri: Uri, recorder: PageRecorder) {
        val webJsonData = uri.getQueryParameter("web_json_data")
        if (webJsonData.isNullOrEmpty()) return

        JsonUtils.toJsonObject(webJsonData)?.let { json ->
            json.keys().forEach { key ->
                try {
                    // Branches are tested in order, so strings always go through putExtra and
                    // never reach the generic Serializable branch.
                    when (val value = json.opt(key)) {
                        is String -> recorder.putExtra(key, value)
                        is Serializable -> recorder.extraInfo[key] = value
                        is JSONObject -> {
                            // A nested object is flattened one level into a map, keeping only its
                            // Serializable values.
                            val jsonMap = mutableMapOf<String, Serializable>()
                            value.keys().forEach { k ->
                                (value.opt(k) as? Serializable)?.let { jsonMap[k] = it }
                            }
                            (recorder.extraInfo as HashMap<String, Any>)[key] = jsonMap
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }
}
