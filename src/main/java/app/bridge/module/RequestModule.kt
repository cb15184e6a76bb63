/*
 * Lets a page send an HTTP request through the app's network stack. The bridge params are parsed
 * into RequestParams2, a call is built and enqueued, and the outcome is turned into an
 * HttpResponseData JSON object for the page. Transport failures that are IOExceptions still come
 * back as a success result carrying a status, so the page reads them like any response; only other
 * throwables come back as bridge errors. Each response is also handed to CellChangeCacheSource on
 * an IO thread after the page has been answered.
 */
package app.bridge.module

import app.talvetix.category.preference.CacheErrorLogger
import app.talvetix.category.preference.CacheSuccessLogger
import app.talvetix.category.preference.CellChangeCacheSource
import app.image.JsonUtils
import app.image.LogUtils2
import app.jsbridge.model.RequestParams2
import app.jsbridge.model.response.HttpResponseData
import app.network2.NetworkRequests
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONObject

object RequestModule {
    /** The object itself, under the name the bridge registry reads. */
    @JvmField val instance: RequestModule = this

    @BridgeMethod(value = "request", sync = "ASYNC", privilege = "protected")
    fun request(@BridgeContext bridgeContext: IBridgeContext,
                @BridgeParam("__all_params__") content: JSONObject) {
        val params = BridgeJson.fromJson(content.toString(), RequestParams2::class.java)
        LogUtils2.infoLog("SparkTag", "handle jsb(request) > requestParams=$params")
        val url = params.url
        val method = params.method
        val headers = params.headers
        val urlParams = params.params
        val body = params.data
        val callback = object : Callback<String> {
            override fun onFailure(call: Call<String>, throwable: Throwable) {
                val responseData = HttpResponseData()
                // An IOException yields status 0, or the HTTP status code when it is an
                // HttpResponseException, with the exception message as the body. For example, a
                // 404 arrives as status 404 inside a success result.
                if (throwable is IOException) {
                    responseData.status = 0
                    if (throwable is HttpResponseException) {
                        responseData.status = throwable.statusCode
                    }
                    responseData.body = throwable.message
                    val dataJson = JsonUtils.toJsonObject(BridgeJson.toJsonTree(responseData).toString())
                    LogUtils2.infoLog("SparkTag", "handle jsb(request) > dataJson=$dataJson")
                    bridgeContext.callback(BridgeResult.createSuccessResult(dataJson))
                } else {
                    LogUtils2.infoLog("SparkTag", "handle jsb(request) err > jsonElement=${throwable.message}")
                    bridgeContext.callback(BridgeResult.createErrorResult(throwable.message))
                }
            }

            override fun onResponse(
                call: Call<String>?,
                response: SsResponse<String>,
            ) {
                val responseData = HttpResponseData()
                responseData.status = response.code()
                val respHeaders = response.headers()
                // Headers are copied into a fresh map only when present. A repeated header name
                // keeps just its last value, because each put replaces the previous one.
                respHeaders?.let {
                    responseData.headers = mutableMapOf<String, String>()
                    for (e in respHeaders) {
                        responseData.headers?.put(e.name, e.value)
                    }
                }
                responseData.body = response.body()
                val dataJson = JsonUtils.toJsonObject(BridgeJson.toJsonTree(responseData).toString())
                LogUtils2.infoLog("SparkTag", "handle jsb(request) > dataJson=$dataJson")
                // The page is answered before caching starts, so the cache write cannot delay or
                // change the response. Cache outcomes go only to the two loggers.
                bridgeContext.callback(BridgeResult.createSuccessResult(dataJson))

                //缓存数据
                Single.create(CellChangeCacheSource<Any>(params, response.body()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(CacheSuccessLogger.INSTANCE, CacheErrorLogger.INSTANCE)

            }
        }
        // The call is only enqueued when buildCall returns one. The callback above then receives
        // the outcome through either onResponse or onFailure.
        val call = NetworkRequests.buildCall(
            url, method, headers,
            urlParams, body, true
        )
        call?.enqueue(callback)
    }
}
