// Stand-in for the bridge SDK's createXModel extension (com.bytedance.sdk.xbridge.registry.core.utils), written from its callers.
@file:JvmName("XModelUtils")

package com.bytedance.sdk.xbridge.registry.core.utils

/** An empty model of this interface; its setters fill it and convert() answers its values. */
fun <T> Class<T>.createXModel(): T = XModelProxy.create(this, null)
