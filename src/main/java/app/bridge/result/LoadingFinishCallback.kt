/*
 * Turns the callback-based completion of the loading-finish handler into a synchronous bridge
 * result held in a shared reference. Success swaps in a fresh success result, while failure edits
 * whatever result the reference already holds.
 */
package app.bridge.result

import app.bridge.methods.LoadingFinishTimeMethod.LoadingFinishTimeResult
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlin.jvm.internal.Ref.ObjectRef

class LoadingFinishCallback(private val outResult: ObjectRef<BridgeResult>) : CompletionBlock<LoadingFinishTimeResult> {

    override fun onRawSuccess(model: LoadingFinishTimeResult?) {}

    override fun onSuccess(result: LoadingFinishTimeResult, msg: String) {
        outResult.element = BridgeResult.createSuccessResult()
    }

    override fun onFailure(code: Int, msg: String, model: LoadingFinishTimeResult?) {
        // Failure mutates the existing object rather than creating one, so the caller must fill
        // the reference before handling starts.
        outResult.element.apply {
            this.code = code
            this.message = msg
            this.data = model?.toJSON()
        }
    }
}
