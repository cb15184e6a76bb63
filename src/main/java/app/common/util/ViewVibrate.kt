package app.common.util

import android.view.View

/**
 * Vibrates the device for duration milliseconds as feedback on this view.
 */
fun View.vibrateView(duration: Long) = app.player.callback.vibrate(this, duration)
