package app.novel.base.ui.widget.touch.feedback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for a view: it dims to pressedAlpha while pressed and returns to full opacity when
 * the press ends or is cancelled. The touch is not consumed, so clicks still reach the view.
 */
class TouchFeedbackListener(private val view: View, private val pressedAlpha: Float) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> view.alpha = pressedAlpha
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}
