/*
 * Holds what is needed to show an action sheet: a context, an optional title and subtitle, and its
 * actions.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import android.content.Context
import androidx.annotation.Keep

@Keep
data class ActionSheetBuilder(
    val context: Context,
    val title: String? = null,
    val subtitle: String? = null,
    val actions: List<ActionSheetBuilderAction>,
)
