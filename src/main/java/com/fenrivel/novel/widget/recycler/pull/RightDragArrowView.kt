package com.fenrivel.novel.widget.recycler.pull

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Right arrow of [RippleEmptyHolder]: a stroke that bends into a left-pointing arrow as the list
 * is pulled. [basePosition] is the bend at rest (a straight line); [setMoveSpace] follows the pull.
 */
class RightDragArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val basePosition = 0f
    private var position = basePosition
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66000000")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
    }

    // The tip moves 1 px left for every 8 px of pull.
    fun setMoveSpace(moveSpace: Float) {
        resetPosition(basePosition + moveSpace.coerceAtLeast(0f) / 8)
    }

    fun resetPosition(position: Float) {
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        val right = width - half
        val tipX = right - min(position, right - half)
        val midY = height / 2f
        canvas.drawLine(right, half, tipX, midY, paint)
        canvas.drawLine(tipX, midY, right, height - half, paint)
    }
}
