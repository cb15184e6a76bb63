// Stand-in for the bridge network SDK's client: sends a request through OkHttp and reads the
// answer as a JSON object. Written from its callers.
package bridge.http.core.client

import bridge.http.core.request.HttpMethod
import bridge.http.core.request.NetworkRequest
import org.json.JSONObject

object NetworkClient {
    const val TAG = "NetworkClient"

    /** Sends now; the answer goes to callback on this thread. */
    fun execute(builder: RequestBuilder, callback: ResponseCallback) {
        val response = try {
            builder.request.call(builder.method, builder.depend)
        } catch (e: Exception) {
            callback.onError(null, -1, e)
            return
        }
        response.use {
            val headers = LinkedHashMap<String, String>()
            for (name in it.headers.names()) {
                headers[name] = it.header(name) ?: ""
            }
            val raw = it.body?.string() ?: ""
            val json = try {
                JSONObject(raw)
            } catch (e: Exception) {
                callback.onResponseError(JSONObject(), headers, raw, e, it.code, 0)
                return
            }
            if (it.isSuccessful) {
                callback.onSuccess(json, headers, it.code, 0)
            } else {
                callback.onResponseError(json, headers, raw, IllegalStateException("HTTP ${it.code}"), it.code, 0)
            }
        }
    }

    fun postBytes(
        url: String,
        headers: Map<String, String>,
        contentType: String,
        withCredentials: Boolean,
        autoRedirect: Boolean,
        bytes: ByteArray,
        callback: ResponseCallback,
        depend: HostNetworkDepend?
    ) {
        val request = NetworkRequest(url)
        request.setHeaders(headers)
        request.setContentType(contentType)
        request.withCredentials = withCredentials
        request.autoRedirect = autoRedirect
        request.body = bytes
        execute(RequestBuilder.create(HttpMethod.POST, request, depend), callback)
    }
}
