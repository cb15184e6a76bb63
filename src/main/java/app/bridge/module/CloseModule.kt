/*
 * Handles the close bridge call. It picks a path from the kind of host it runs in: it either
 * notifies the ReadingWebView's close listener or finishes the hosting SparkActivity.
 */
package app.bridge.module

import app.util2.AppUtils
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.webview.ReadingWebView

/**
 * 关闭桥接函数，关闭WebView或所在的SparkActivity
 */
object CloseModule {

    @BridgeMethod("close", sync = "ASYNC", privilege = "protected")
    fun close(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        // The ReadingWebView check runs first, so a ReadingWebView inside a SparkActivity is
        // closed through its listener and the activity is not finished. Success is returned even
        // when no listener is set.
        if (bridgeContext.getWebView() is ReadingWebView) {
            val closeListener = (bridgeContext.getWebView() as ReadingWebView).closeEventListener
            if (closeListener != null) {
                closeListener.onClose();
            }
            return BridgeResult.createSuccessResult(null, "success")
        } else if (AppUtils.isSparkActivity(bridgeContext)) {
            (bridgeContext.getActivity() as SparkActivity).finish()
            return BridgeResult.createSuccessResult(null, "success")
        } else {
            // Reached when the host is neither a ReadingWebView nor a SparkActivity.
            return BridgeResult.createErrorResult("invalid webview")
        }

    }

}
