/*
 * Reads the bridge call's JSON params into a map and fills in defaults for missing keys. It then
 * builds a NetworkRequestTask and starts it on a background thread, so send returns before any
 * reply. The task's callback turns ResponseData into a plain map and passes it to the page's
 * ResultCallback.
 */
package network.request

import app.guide.slide.JsonUtils
import app.image.ThreadUtils
import bridge.BridgeParams
import bridge.BridgeType
import bridge.XReadableArray
import network.request.callback.RequestCallback
import network.request.params.RequestParams2
import network.request.params.ResponseData
import xbridge.core.XPlatform
import xbridge.core.callback.ResultCallback
import xbridge.core.request.RequestWrapper

/**
 * The "x.request" bridge method: sends a page's request (url, method, header, params, data) as a
 * [NetworkRequestTask] on the background thread and answers with code 1 and the response, or with
 * the task's failure code and message.
 */
class NetworkRequest {
    @Suppress("UNCHECKED_CAST")
    fun send(wrapper: RequestWrapper, callback: ResultCallback, platform: XPlatform) {
        val params = JsonUtils.toMap(wrapper.params)
        // A missing or non-string url becomes the empty string.
        val url = params["url"] as? String ?: ""
        // A map body becomes BridgeParams and a list becomes XReadableArray; a string, number or
        // null is passed on unchanged.
        val body = when (val data = params["data"]) {
            is Map<*, *> -> BridgeParams(data as Map<String, Any>)
            is List<*> -> XReadableArray(data as List<Any>)
            else -> data
        }
        // Header and params are wrapped only when they are maps, otherwise null. Defaults are
        // method "get", withCredentials false, autoRedirect true and bodyEncoding "", while
        // postDataType is truncated to int (2.7 gives 2) and defaults to 0.
        val task = NetworkRequestTask(
            HostContext(null),
            (params["header"] as? Map<String, Any>)?.let { BridgeParams(it) },
            RequestParams2(url, "x.request"),
            (params["params"] as? Map<String, Any>)?.let { BridgeParams(it) },
            BridgeType.valueOf(platform.name),
            object : RequestCallback {
                override fun onSuccess(data: ResponseData, prompts: String) {
                    // Success always answers with code 1, and the task's prompts become msg.
                    callback.invoke(mapOf("code" to 1, "msg" to prompts, "data" to toMap(data)))
                }

                override fun onFailure(code: Int, message: String, data: ResponseData) {
                    callback.invoke(mapOf("code" to code, "msg" to message, "data" to toMap(data)))
                }
            },
            HostContext.RequestInfo(params["method"] as? String ?: "get"),
            params["withCredentials"] as? Boolean ?: false,
            params["autoRedirect"] as? Boolean ?: true,
            body,
            params["bodyEncoding"] as? String ?: "",
            (params["postDataType"] as? Number)?.toInt() ?: 0
        )
        ThreadUtils.runOnBackground(task)
    }

    private fun toMap(data: ResponseData): Map<String, Any?> = mapOf(
        "httpCode" to data.code,
        "clientCode" to data.clientCode,
        "header" to data.responseHeaders,
        "response" to data.body,
        "rawResponse" to data.rawResponse,
        "bodyEncoding" to data.bodyEncoding
    )
}
