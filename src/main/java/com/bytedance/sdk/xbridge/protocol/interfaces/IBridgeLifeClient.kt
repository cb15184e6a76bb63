/*
 * Hooks a bridge runs through for each call and event. Every hook is empty by default, so a
 * subclass overrides only the steps it follows. shouldHandleBridgeCall lets a client decline a
 * call; by default it answers true with no result.
 */
package com.bytedance.sdk.xbridge.protocol.interfaces

import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult

/** Told of each step of a bridge call; every step does nothing unless overridden. */
abstract class IBridgeLifeClient {
    open fun onBridgeCalledStart(bridgeCall: BridgeCall, bridgeContext: BridgeContext) {}

    /**
     * bridgeCall is nullable here and at the handle end, unlike in onBridgeCalledStart.
     */
    open fun onBridgeImplHandleStart(bridgeCall: BridgeCall?, bridgeContext: BridgeContext) {}

    open fun onBridgeImplHandleEnd(bridgeCall: BridgeCall?, bridgeContext: BridgeContext) {}

    open fun onBridgeCallbackCallStart(result: BridgeResult, call: BridgeCall, mContext: BridgeContext) {}

    open fun onBridgeCallbackInvokeStart(result: BridgeResult, call: BridgeCall) {}

    open fun onBridgeCalledEnd(call: BridgeCall, bridgeContext: BridgeContext) {}

    open fun onBridgeEventStart(eventName: String, params: Any?) {}

    open fun onBridgeEventEnd(eventName: String, params: Any?) {}

    /** Handled unless a client says otherwise. */
    open fun shouldHandleBridgeCall(call: BridgeCall, bridgeContext: BridgeContext): ShouldHandleBridgeCallResultModel =
        ShouldHandleBridgeCallResultModel(true, null)
}
