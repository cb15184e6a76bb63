/*
 * Reports a failed multi-file upload to the page as an error result carrying the throwable's
 * message, when a bridge context is present.
 */
package app.bridge.module

import app.image.LogUtils2
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import io.reactivex.functions.Consumer

internal class UploadFailureHandlerV2(private val context: IBridgeContext?) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorMsg = throwable.message.toString()
        LogUtils2.infoLog("UpLoadFileModuleV2", "onUploadFail:$errorMsg")
        context?.callback(BridgeResult.createErrorResult(errorMsg))
    }
}
