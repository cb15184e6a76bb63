package common.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.util2.AppUtils

/**
 * Density-independent pixels to pixels for this context's screen.
 */
fun Context.dpToPx(dp: Float): Int = AppUtils.dpToPx(this, dp)

/**
 * Drops the tag stored under key.
 */
fun View.clearTag(key: Int) {
    setTag(key, null)
}

/**
 * A click listener with press feedback: the view shrinks a little while pressed and comes back on
 * release or cancel; onTouchDown and onTouchUp run at those moments.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setScaleClickListener(
    listener: View.OnClickListener?,
    onTouchDown: (() -> Unit)? = null,
    onTouchUp: (() -> Unit)? = null,
) {
    setOnClickListener(listener)
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100L).start()
                onTouchDown?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                onTouchUp?.invoke()
            }
        }
        // The touch is not consumed, so the click listener still gets the click.
        false
    }
}
