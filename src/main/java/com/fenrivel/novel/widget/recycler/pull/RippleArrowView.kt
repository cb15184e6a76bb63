package com.fenrivel.novel.widget.recycler.pull

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Left gesture view of [RippleEmptyHolder]: a ripple that bulges out of its right edge as the list
 * is pulled left. [getRippleOffset] takes the pull and gives back how far the content scrolls.
 */
class RippleArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0A000000")
        style = Paint.Style.FILL
    }
    private val path = Path()
    private var rippleOffset = 0f

    // The content follows half of the pull; the ripple bulges by that offset, at most the view's width.
    fun getRippleOffset(moveDistance: Float): Float {
        rippleOffset = moveDistance.coerceAtLeast(0f) / 2
        invalidate()
        return rippleOffset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rippleOffset <= 0f || width == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        val bulge = min(rippleOffset, w)
        path.reset()
        path.moveTo(w, 0f)
        path.quadTo(w - bulge * 2, h / 2, w, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
