/*
 * Serves the asynchronous "alveNixCopyToClipboard" bridge call: it checks the "text" parameter and
 * then the host activity, sends an error result for either failure, and otherwise logs a warning
 * and sends success, all through the same bridge context callback.
 */
package app.alvenix.bridge

import android.util.Log
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

class AlveNixClipboardBridge {
    @BridgeMethod(value = "alveNixCopyToClipboard", sync = "ASYNC")
    fun copyToClipboard(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("text") text: String?) {
        // An empty string is rejected just like null, and both get the message "text is null".
        if (text.isNullOrEmpty()) {
            bridgeContext.callback(BridgeResult.createErrorResult("text is null", null))
            return
        }
        val context = bridgeContext.activity
        if (context == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("context is null"))
            return
        }
        // The text is not copied; only the missing-config warning is logged before reporting success.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.")
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }
}
