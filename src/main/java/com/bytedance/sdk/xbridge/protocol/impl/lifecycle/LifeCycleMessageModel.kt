/*
 * Records pairs of start and end timestamps as the bridge moves one call through its steps.
 * reportPV logs the call's name, version and status. reportPerf logs each pair's difference as one
 * JSON object. Every stamp starts at 0, so an unset pair gives 0. A pair with only its end set
 * gives that end value itself.
 */
package com.bytedance.sdk.xbridge.protocol.impl.lifecycle

import android.util.Log
import android.view.View
import org.json.JSONObject

/** The timestamps of one Web bridge call's steps, reported when the call ends. */
class LifeCycleMessageModel(
    val bridgeName: String?,
    val bridgeVersion: String?,
    val bridgeSdk: String,
    val view: View?
) {
    var jsbFuncCallStart = 0L
    var jsbFuncConvertParamsStart = 0L
    var jsbFuncConvertParamsEnd = 0L
    var jsbFuncPlatformMethodStart = 0L
    var jsbFuncPlatformMethodEnd = 0L
    var jsbCallbackThreadSwitchStart = 0L
    var jsbCallbackThreadSwitchEnd = 0L
    var jsbCallbackCallStart = 0L
    var jsbCallbackConvertParamsStart = 0L
    var jsbCallbackConvertParamsEnd = 0L
    var jsbCallbackInvokeStart = 0L
    var jsbCallbackInvokeEnd = 0L
    var jsbCallbackCallEnd = 0L
    var jsbFuncCallEnd = 0L
    /**
     * Stays null until the status is set; reportPV then prints "status=null".
     */
    var jsbStatusCode: Int? = null

    /** That the call happened. */
    fun reportPV() {
        Log.d(TAG, "pv $bridgeSdk $bridgeName v$bridgeVersion status=$jsbStatusCode")
    }

    /** How long each step took. */
    fun reportPerf() {
        // With jsbFuncCallStart 100 and jsbFuncCallEnd 130, "call" is 30.
        val perf = JSONObject()
            .put("call", jsbFuncCallEnd - jsbFuncCallStart)
            .put("convert_params", jsbFuncConvertParamsEnd - jsbFuncConvertParamsStart)
            .put("platform_method", jsbFuncPlatformMethodEnd - jsbFuncPlatformMethodStart)
            .put("callback_thread_switch", jsbCallbackThreadSwitchEnd - jsbCallbackThreadSwitchStart)
            .put("callback_convert_params", jsbCallbackConvertParamsEnd - jsbCallbackConvertParamsStart)
            .put("callback_invoke", jsbCallbackInvokeEnd - jsbCallbackInvokeStart)
            .put("callback_call", jsbCallbackCallEnd - jsbCallbackCallStart)
        Log.d(TAG, "perf $bridgeSdk $bridgeName $perf")
    }

    companion object {
        private const val TAG = "LifeCycleMessageModel"
    }
}
