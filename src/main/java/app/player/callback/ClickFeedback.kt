package app.player.callback

import android.view.View

/**
 * A throttled click listener with press feedback on this view; app.util2.AppUtils.setClickWithFeedback
 * does the work (type 0 dims the pressed view to 0.3, type 1 to 0.6, other types to alpha). onDim
 * runs when the press starts, onRestore when it ends or is cancelled.
 */
fun View.setClickWithFeedback(
    onClick: View.OnClickListener?,
    type: Int? = null,
    alpha: Float = -1f,
    colorRes: Int = -1,
    onDim: (() -> Any?)? = null,
    onRestore: (() -> Any?)? = null,
) {
    app.util2.AppUtils.setClickWithFeedback(this, onClick, type, alpha, colorRes, onDim, onRestore, 0)
}

/** The tag stored under key, which is cleared from the view as it is read. */
@Suppress("UNCHECKED_CAST")
fun <T> View.getAndClearTag(key: Int): T? = popTag(this, key) as T?

/** Runs task on a click, at most once in each 500 ms. */
fun View.setThrottledClickListener(task: () -> Any?) {
    setThrottledClickListener(this) { task() }
}

/** Press feedback of the given type on this view, and action on a throttled click. */
fun View.bindPressFeedback(action: () -> Any?, type: Int? = null) {
    bindPressFeedback(this, { action() }, type)
}
