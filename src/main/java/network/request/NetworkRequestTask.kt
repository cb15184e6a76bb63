/*
 * Turns one bridge request into an HTTP call and hands the outcome back to a RequestCallback.
 * run() first filters the headers, picks a content type, and builds the URL from the base URL, the
 * typed query parameters and a request_tag_from marker; it then dispatches on the method string.
 * Most paths go through NetworkClient with the shared ResponseCallback, which reports the result
 * to the HostContext and returns a JSON body as a map. The base64 POST path instead sends directly
 * and passes the raw response to BodyCallback, which posts either a base64 body or an
 * ErrorReportTask to the main thread.
 */
package network.request

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import app.gecko.resource.ResourceUtils
import app.lifecycle.request.error.ClientRequestException
import bridge.BridgeParams
import bridge.BridgeType
import bridge.XReadableArray
import bridge.http.core.client.BodyCallback
import bridge.http.core.client.CachedResponse
import bridge.http.core.client.NetworkClient
import bridge.http.core.client.RequestBuilder
import bridge.http.core.client.ResponseCallback
import bridge.http.core.request.HttpMethod
import bridge.http.core.request.NetworkRequest
import bridge.http.core.request.RawResponse
import bridge.http.core.request.UrlBuilder
import bridge.json.XReadableJSONUtils
import network.request.callback.RequestCallback
import network.request.params.RequestParams2
import network.request.params.ResponseData
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Holds everything one request needs; run() only reads these properties, and its per-request state
 * such as the header map and content type stays in locals.
 */
class NetworkRequestTask(
    val client: HostContext,
    val headers: BridgeParams?,
    val requestConfig: RequestParams2,
    val queryParams: BridgeParams?,
    val requestType: BridgeType,
    val responseCallback: RequestCallback,
    val request: HostContext.RequestInfo,
    val withCredentials: Boolean,
    val autoRedirect: Boolean,
    val body: Any?,
    val bodyEncoding: String,
    val postDataType: Int
    ): Runnable {
        /**
         * Runs the whole request once on the calling thread; the GET, PUT, DELETE and most POST
         * results arrive through the ResponseCallback, and the base64 POST results arrive through
         * BodyCallback.
         */
        override fun run() {
            // The header map keeps the caller's insertion order, so headers are sent in the order
            // they were supplied.
            var headers2 = LinkedHashMap<String, String>()
            headers?.let {
                var keys = it.keyIterator()
                while (keys.hasNextKey()) {
                    var key = keys.nextKey()
                    var value = ResourceUtils.optString(it, key, "")
                    // A header whose value reads as empty (missing, non-string or "") is dropped,
                    // so it is never sent with a blank value.
                    if (value.isNotEmpty()) {
                        headers2[key] = value
                    }
                }
            }

            var contentType: String? = null

            // 优先使用小写，其次使用大写
            if (headers2.containsKey("content-type")) {
                contentType = headers2["content-type"]
            } else if (headers2.containsKey("Content-Type")) {
                contentType = headers2["Content-Type"]
            }

            var builder = UrlBuilder(requestConfig.getUrl())
            queryParams?.let {
                var keys = it.keyIterator()
                while (keys.hasNextKey()) {
                    var key = keys.nextKey()
                    var value = it.get(key)
                    // Each query value is turned into text by its type ordinal; maps and arrays go
                    // in as JSON text, and any ordinal outside 1 to 6 adds no parameter.
                    when (value.getType().ordinal) {
                        // boolean
                        1 -> builder.addParam(
                            key,
                            value.asBoolean().toString()
                        )
                        // double
                        2 -> builder.addParam(
                            key,
                            value.asDouble().toString()
                        )
                        // int
                        3 -> builder.addParam(
                            key,
                            value.asInt().toString()
                        )
                        // string
                        4 -> builder.addParam(key, value.asString())
                        // map, sent as JSON text
                        5 -> builder.params.put(key, XReadableJSONUtils.toJSONObject(value.asMap()!!).toString())
                        // array, sent as JSON text
                        6 -> builder.params.put(key, XReadableJSONUtils.toJSONArray(value.asArray()!!).toString())
                    }
                }
            }

            // Any request type other than WEB or LYNX keeps the empty tag, and request_tag_from is
            // still added with that empty value.
            var hitRequestTagFrom = ""
            when(requestType) {
                BridgeType.WEB -> {
                    hitRequestTagFrom = "h5"
                }
                BridgeType.LYNX -> {
                    hitRequestTagFrom = "lynx"
                }
                else -> {
                }
            }
            builder.params.put("request_tag_from", hitRequestTagFrom)
            Log.d(NetworkClient.TAG, "build url is ${builder.build()}")
            // This built URL, with the query and the tag already in it, is the one every method
            // branch sends to.
            var tmpUrl = builder.build()

            val callback = object : ResponseCallback {
                // The tag and the base URL are read once when the callback is created and are used
                // only in the report to the HostContext.
                private val tag = requestConfig.getTag()
                private val url = requestConfig.getUrl()

                override fun onError(
                    statusCode: Int?,
                    clientCode: Int?,
                    throwable: Throwable
                ) {
                    // A ClientRequestException maps to -1001 and anything else maps to 0. A
                    // missing HTTP status becomes -408 in both the report and the ResponseData, so
                    // a failure with no response reads as (-408, 0).
                    var errorCode = if(throwable is ClientRequestException) -1001 else 0
                    client.reportRequestResult(tag, this.url, statusCode ?: -408, errorCode, throwable.toString(), requestType.name)
                    responseCallback.onFailure(
                        errorCode,
                        "",
                        ResponseData().also {
                            it.code = statusCode ?: -408
                            it.clientCode = clientCode
                            // The failure body carries the status, the client code (0 when null),
                            // the throwable's message and an empty prompts field.
                            it.body = mapOf("errCode" to (statusCode ?: -408), "clientCode" to (clientCode ?: 0), "message" to (throwable.message ?: ""), "prompts" to "")
                        }
                    )
                }

                override fun onResponseError(
                    body: JSONObject,
                    responseHeader: LinkedHashMap<String, String>,
                    rawResponse: String,
                    throwable: Throwable,
                    statusCode: Int?,
                    clientCode: Int?
                ) {
                    // Here the status is passed to the report as received, possibly null, while
                    // the ResponseData below turns a null status into -1.
                    client.reportRequestResult(tag, this.url, statusCode, 0, throwable.toString(), requestType.name)
                    responseCallback.onFailure(
                        0,
                        throwable.toString(),
                        ResponseData().also {
                            it.code = statusCode ?: -1
                            it.clientCode = clientCode
                            it.responseHeaders = responseHeader
                            // The JSON body is copied key by key into a mutable map, and
                            // _Header_RequestID is then added from the x-tt-logid response header,
                            // or "" when it is absent. If the copy throws, only a log entry is
                            // written and the rest of the data is still delivered.
                            try {
                                // The lookup is an exact, case-sensitive key match, so an
                                // "X-Tt-Logid" header would not be found.
                                var requestId = responseHeader["x-tt-logid"]
                                it.body = mutableMapOf<String, Any?>().apply {
                                    for (key in body.keys()) {
                                        put(key, body.get(key))
                                    }
                                }
                                // 再添加一个_Header_RequestID
                                (it.body as MutableMap<String, Any?>).put("_Header_RequestID", if (requestId != null) requestId else "")
                            } catch (e: Throwable) {
                                Log.e(HostContext.TAG, "parse response body failed", e)
                            }
                            // The raw text is set outside the try, so it is delivered even when
                            // copying the JSON body fails.
                            it.rawResponse = rawResponse
                        }
                    )
                }

                override fun onSuccess(
                    u: JSONObject,
                    headers: LinkedHashMap<String, String>,
                    code: Int?,
                    clientCode: Int?
                ) {
                    // The success path always passes an empty prompts string.
                    var prompts = ""
                    responseCallback.onSuccess(
                        ResponseData().also {
                            it.code = code ?: -1
                            it.clientCode = clientCode
                            it.responseHeaders = headers
                            try {
                                // This builds the same body as the error path: a copy of the JSON
                                // keys plus _Header_RequestID.
                                var requestId = headers["x-tt-logid"]
                                it.body = mutableMapOf<String, Any?>().apply {
                                    for (key in u.keys()) {
                                        put(key, u.get(key))
                                    }
                                }
                                // 再添加一个_Header_RequestID
                                (it.body as MutableMap<String, Any?>).put("_Header_RequestID", if (requestId != null) requestId else "")
                            } catch (e: Throwable) {
                                Log.e(HostContext.TAG, "parse response body failed", e)
                            }
                        },
                        prompts
                    )
                }
            }

            // Only the base64-encoded POST branch uses this callback; it turns a raw response into
            // either a base64 body or an error report.
            val bodyCallback = object : BodyCallback {
                override fun onResponse(response: RawResponse) {
                    // The error text prefers the response message, then the throwable's message,
                    // and ignores empty strings. If both are empty or null, ErrorReportTask falls
                    // back to "body is null".
                    var error = response.getMessage().takeIf { it.isNotEmpty() }
                    if (error == null) {
                        error = response.getThrowable()?.message?.takeIf { it.isNotEmpty() }
                    }

                    var stream = response.getBodyStream()

                    if (stream == null) {
                        Log.d(HostContext.TAG, "body is null")
                        var body = error
                        // Both outcomes are posted to the main looper, so responseCallback is
                        // called on the main thread even though the read happens on the calling
                        // thread.
                        Handler(Looper.getMainLooper()).post(ErrorReportTask(0, this@NetworkRequestTask, body))
                        return
                    }

                    // Status, headers and client code are read only after the stream check, and
                    // the response is then treated as a CachedResponse.
                    val cachedResponse = response as CachedResponse
                    val code = cachedResponse.statusCode.value
                    val headers: LinkedHashMap<String, String> = cachedResponse.headers
                    val clientCode = cachedResponse.clientCode.value

                    var bufferedInputStream: BufferedInputStream? = null
                    var byteArrayOutputStream: ByteArrayOutputStream? = null
                    try {
                        bufferedInputStream = BufferedInputStream(stream)
                        byteArrayOutputStream = ByteArrayOutputStream()
                        // The body is read in 4096-byte chunks until read returns -1, and the
                        // whole body is kept in memory before encoding.
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = bufferedInputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            byteArrayOutputStream.write(buffer, 0, read)
                        }
                        // NO_WRAP gives one line with no line breaks; for example, the bytes of
                        // "hi" become "aGk=".
                        val base64Data: String = Base64.encodeToString(
                            byteArrayOutputStream.toByteArray(), Base64.NO_WRAP
                        )

                        // The success result is marked with bodyEncoding "base64" so the receiver
                        // knows to decode the body string.
                        Handler(Looper.getMainLooper()).post(Runnable {
                            responseCallback.onSuccess(ResponseData().also {
                                it.code = code
                                it.clientCode = clientCode
                                it.responseHeaders = headers
                                it.body = base64Data
                                it.bodyEncoding = "base64"
                            }, "")
                        })
                    } catch (e: Exception) {
                        // Any exception while reading or encoding is reported as kind 1, which
                        // uses the exception's message.
                        Handler(Looper.getMainLooper()).post(ErrorReportTask(1, this@NetworkRequestTask, e))
                    } finally {
                        // The response is closed first and then both streams; an IOException
                        // during closing is printed and not passed on.
                        try {
                            response.close()
                            bufferedInputStream?.close()
                            byteArrayOutputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Only the exact lowercase strings "get", "post", "put" and "delete" are handled; any
            // other method sends nothing and calls no callback.
            NetworkClient.apply {
                when(request.method) {
                    "get" -> {
                        var hostNetworkDepend2 = HostContext.hostNetworkDepend2(client)
                        // This local request shadows the constructor's request property inside the
                        // branch; GET sends no body.
                        val request = NetworkRequest(tmpUrl)
                        request.setHeaders(headers2)
                        request.autoRedirect = autoRedirect
                        request.withCredentials = withCredentials
                        var requestOptions = RequestBuilder.create(HttpMethod.GET, request, hostNetworkDepend2)
                        execute(requestOptions, callback)
                    }
                    "post" -> {
                        // POST defaults to form encoding when the caller gave no content type, and
                        // the chosen type is always written under "Content-Type".
                        if (contentType == null) {
                            contentType = "application/x-www-form-urlencoded"
                        }
                        headers2["Content-Type"] = contentType
                        if (body is String) {
                            if (bodyEncoding == "base64") {
                                // Bad base64 input is reported through onError with no status, so
                                // the caller sees -408, and run() stops without sending.
                                var bytes: ByteArray = try {
                                    Base64.decode(body, Base64.DEFAULT)
                                } catch (e: IllegalArgumentException) {
                                    callback.onError(null, null, e)
                                    return
                                }
                                var hostNetworkDepend2 = HostContext.hostNetworkDepend2(client)
                                // send runs synchronously and its response goes straight to
                                // bodyCallback. A throw from send or from the body handling that
                                // escapes is only logged, so responseCallback hears nothing in
                                // that case.
                                runCatching {
                                    // Each request gets its own copy of the headers, so the branch
                                    // hands NetworkRequest a separate map.
                                    var payload = LinkedHashMap<String, String>().apply {
                                        putAll(headers2)
                                    }
                                    val request = NetworkRequest(tmpUrl)
                                    request.setHeaders(payload)
                                    request.setContentType(contentType)
                                    request.autoRedirect = autoRedirect
                                    request.body = bytes
                                    request.withCredentials = withCredentials
                                    bodyCallback.onResponse(request.send(hostNetworkDepend2))
                                }.onFailure {
                                    Log.e(NetworkClient.TAG, "get failed", it)
                                }
                            } else {
                                // A plain string body is sent as its UTF-8 bytes, with the content
                                // type chosen above.
                                val buf = body.toByteArray()
                                postBytes(tmpUrl, headers2, contentType as (String), withCredentials, autoRedirect, buf, callback, HostContext.hostNetworkDepend2(client))
                            }
                        } else if (body != null && body is XReadableArray) {
                            // An array body is sent as its JSON text, for example [1,"a"] becomes
                            // the bytes of [1,"a"].
                            val jsonArr = XReadableJSONUtils.toJSONArray(body)
                            val postText = jsonArr.toString()
                            val buf = postText.toByteArray()
                            postBytes(tmpUrl, headers2, contentType as (String), withCredentials, autoRedirect, buf, callback, HostContext.hostNetworkDepend2(client))
                        } else {
                            // A null body becomes an empty JSON object; any other value here is
                            // treated as BridgeParams.
                            var json = if (body == null) {
                                JSONObject()
                            } else {
                                XReadableJSONUtils.toJSONObject(body as BridgeParams)
                            }
                            var hostNetworkDepend2 = HostContext.hostNetworkDepend2(client)
                            var postDataType = postDataType
                            runCatching {
                                var payload = LinkedHashMap<String, String>().apply {
                                    putAll(headers2)
                                }
                                // Only the exact string "application/json" takes the JSON branch;
                                // "application/json; charset=utf-8" falls through to form
                                // parameters.
                                var requestOptions = if (contentType == "application/json") {
                                    // postDataType 0 or 2 sends compact JSON, 1 sends JSON
                                    // indented by two spaces (for example {"a":1} becomes {\n
                                    // "a": 1\n}), and any other value leaves the body null.
                                    val bodyBytes = when(postDataType) {
                                        0, 2 -> json.toString().toByteArray()
                                        1 -> json.toString(2).toByteArray()
                                        else -> null
                                    }
                                    // application/json 方式
                                    val request = NetworkRequest(tmpUrl)
                                    request.setHeaders(payload)
                                    request.setContentType(contentType)
                                    request.autoRedirect = autoRedirect
                                    request.withCredentials = withCredentials
                                    request.body = bodyBytes
                                    request.build(hostNetworkDepend2)
                                } else {
                                    // Each top-level key becomes a form field through optString,
                                    // so non-string values go as their text form; for example, 1
                                    // becomes "1" and a nested object becomes its JSON text.
                                    var params = LinkedHashMap<String, String>().apply {
                                        for (key in json.keys()) {
                                            put(key, json.optString(key, ""))
                                        }
                                    }
                                    val request = NetworkRequest(tmpUrl)
                                    request.setHeaders(payload)
                                    request.params = params
                                    request.autoRedirect = autoRedirect
                                    request.withCredentials = withCredentials
                                    request.build(hostNetworkDepend2)
                                }
                                // One execute call serves both branches with the options each
                                // built.
                                NetworkClient.execute(requestOptions, callback)
                            }.onFailure {
                                Log.e(NetworkClient.TAG, "get failed", it)
                            }
                        }
                    }
                    "put" -> {
                        // PUT always sends compact JSON text, even when the content type defaults
                        // to form encoding. Unlike POST, it sets the type only on the request and
                        // does not add it to the header map.
                        var json = if (body != null) XReadableJSONUtils.toJSONObject(body as BridgeParams) else JSONObject()
                        if (contentType == null) {
                            contentType = "application/x-www-form-urlencoded"
                        }
                        var hostNetworkDepend2 = HostContext.hostNetworkDepend2(client)
                        val request = NetworkRequest(tmpUrl)
                        request.setHeaders(headers2)
                        request.setContentType(contentType)
                        request.autoRedirect = autoRedirect
                        request.withCredentials = withCredentials
                        request.body = json.toString().toByteArray()
                        NetworkClient.execute(RequestBuilder.create(HttpMethod.PUT, request, hostNetworkDepend2), callback)
                    }
                    "delete" -> {
                        // DELETE sends no body, so the body property is ignored for this method.
                        var hostNetworkDepend2 = HostContext.hostNetworkDepend2(client)
                        val request = NetworkRequest(tmpUrl)
                        request.setHeaders(headers2)
                        request.autoRedirect = autoRedirect
                        request.withCredentials = withCredentials
                        NetworkClient.execute(RequestBuilder.create(HttpMethod.DELETE, request, hostNetworkDepend2), callback)
                    }
                }
            }
        }
}
