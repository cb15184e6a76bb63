/*
 * Draws a gray chevron from two strokes: one from the bottom-left point to a movable tip, one from
 * the tip to the bottom-right point. onSizeChanged places all three points on the bottom edge,
 * inset by the line width, and records the view height. updateArrowTip then moves only the tip's y
 * from a progress value and redraws, so it depends on onSizeChanged having run first to set height
 * and the tip's x.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public final class TopDragArrowView extends View {
    public PointF arrowTip;
    public int centerX;
    public PointF endPoint;
    public int height;
    public float lineWidth;
    public final Paint paint;
    public final PointF startPoint;

    public TopDragArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        this.paint = new Paint();
        this.startPoint = new PointF(0.0f, 0.0f);
        this.endPoint = new PointF(0.0f, 0.0f);
        this.arrowTip = new PointF(0.0f, 0.0f);
        this.lineWidth = 4.0f;
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#888888"));
        paint.setStrokeWidth(this.lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    /**
     * Only the stroke width changes at once; the insets of the three points pick up the new width
     * at the next size change.
     */
    public final void setLineSize(int size) {
        this.lineWidth = size;
        this.paint.setStrokeWidth(size);
    }

    /**
     * Maps progress to a tip height measured from the top. With height 100 and line width 4,
     * progress 0.3 gives y = 70. Progress 0 gives 100, clamped to 96, which leaves a flat line.
     * Progress 1 gives 0, clamped to 4.
     */
    public final void updateArrowTip(float progress) {
        float tipY = (1 - progress) * this.height;
        this.arrowTip.y = tipY;
        float inset = this.lineWidth;
        // keep the tip inside the view, one line width away from the edges
        if (tipY <= inset) {
            this.arrowTip.y = inset;
        } else {
            int viewHeight = this.height;
            if (tipY >= viewHeight - inset) {
                this.arrowTip.y = viewHeight - inset;
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawLine(this.startPoint.x, this.startPoint.y, this.arrowTip.x, this.arrowTip.y, this.paint);
        }
        if (canvas != null) {
            canvas.drawLine(this.arrowTip.x, this.arrowTip.y, this.endPoint.x, this.endPoint.y, this.paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int halfWidth = w / 2;
        this.centerX = halfWidth;
        PointF start = this.startPoint;
        float inset = this.lineWidth;
        start.x = 0.0f + inset;
        float bottom = h;
        start.y = bottom - inset;
        PointF end = this.endPoint;
        end.x = w - inset;
        end.y = start.y;
        PointF tip = this.arrowTip;
        tip.x = halfWidth;
        tip.y = start.y;
        this.height = h;
    }
}
