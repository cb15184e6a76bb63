/*
 * One action sheet entry. Its title defaults to empty and its type must be given.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import androidx.annotation.Keep

@Keep
data class ActionSheetBuilderAction(
    val title: String = "",
    val subtitle: String? = null,
    val type: String,
)
