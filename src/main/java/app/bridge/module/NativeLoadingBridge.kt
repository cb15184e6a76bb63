/*
 * Lets a page ask its native host to remove a native loading indicator. A ReadingWebView handles
 * this through its own listener. Otherwise only a Spark activity that is still alive is handled,
 * and every other host gets an error result.
 */
package app.bridge.module

import app.player.callback.AppUtils
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.webview.ReadingWebView

object NativeLoadingBridge {
    @BridgeMethod(value = "hideNativeLoading", privilege = "protected", sync = "SYNC")
    fun hideNativeLoading(
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        val webView = bridgeContext.webView
        if (webView is ReadingWebView) {
            val listener = webView.hideNativeLoadingListener
            // A missing listener is skipped silently and the call still reports success.
            listener?.hideNativeLoading()
            return BridgeResult.createSuccessResult(null, "success")
        } else {
            if (AppUtils.isSparkActivity(bridgeContext)) {
                val activity = bridgeContext.activity
                // A null or finishing activity falls through to the error result.
                if (activity != null && activity.isFinishing.not()) {
                    (bridgeContext.activity as SparkActivity).O(false)
                    return BridgeResult.createSuccessResult(null, "success")
                }
            }
            return BridgeResult.createErrorResult("not supported by current webview")
        }
    }
}
