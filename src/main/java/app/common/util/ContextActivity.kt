package app.common.util

import android.app.Activity
import android.content.Context

/**
 * The activity this context belongs to, unwrapping context wrappers; null if there is none.
 */
fun Context.findActivity(): Activity? = app.player.callback.findActivity(this)
