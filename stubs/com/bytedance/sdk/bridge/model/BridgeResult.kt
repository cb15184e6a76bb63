// Stand-in for com.bytedance.sdk.bridge.model.BridgeResult (the JS bridge SDK's call result), written from its callers.
package com.bytedance.sdk.bridge.model

import org.json.JSONObject

class BridgeResult(var code: Int, var message: String?, var data: JSONObject?) {
    enum class CODE(val value: Int) {
        ERROR(0),
        SUCCESS(1)
    }

    override fun toString(): String = "BridgeResult{code=$code, message=$message, data=$data}"

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSuccessResult(data: JSONObject? = null, msg: String? = null): BridgeResult =
            BridgeResult(CODE.SUCCESS.value, msg, data)

        @JvmStatic
        @JvmOverloads
        fun createErrorResult(msg: String? = null, data: JSONObject? = null): BridgeResult =
            BridgeResult(CODE.ERROR.value, msg, data)
    }
}
