package lib.shared.base.ktx.ext

import android.content.Context
import app.reader.core.ReaderLifecycleDispatcher

/** Sends the reader lifecycle event of that name (onMenuShow, onMenuDismiss, ...) to the reader's cares. */
fun ReaderLifecycleDispatcher.invokeMethod(event: String, params: Any? = null) =
    dispatchReaderLifecycle(event, params, null, null)

/** dp to pixels for a whole number of dp. */
fun dp2px(context: Context?, dp: Int): Int = app.player.callback.dp2px(context, dp.toFloat())
