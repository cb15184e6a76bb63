package com.bytedance.sdk.xbridge.protocol.interfaces

import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult

/** Whether a bridge call is to be handled; a declined call carries the result to answer it with. */
data class ShouldHandleBridgeCallResultModel(
    val shouldHandleBridgeCall: Boolean,
    val result: BridgeResult?
)
