/*
 * Draws two grey, round-capped segments, from startPoint to middlePoint and from middlePoint to
 * endPoint. onSizeChanged places all three points on one y just above the bottom edge, so together
 * they form a single horizontal line across the width, inset by lineSize at each end.
 */
package com.fenrivel.novel.feature.social.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public final class TopDragArrowView extends View {
    public int centerX;
    public int viewHeight;
    public final Paint paint = new Paint();
    public final PointF startPoint = new PointF(0.0F, 0.0F);
    public PointF endPoint = new PointF(0.0F, 0.0F);
    public PointF middlePoint = new PointF(0.0F, 0.0F);
    public float lineSize = 4.0F;

    public TopDragArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(Color.parseColor("#A3A3A3"));
        this.paint.setStrokeWidth(this.lineSize);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawLine(this.startPoint.x, this.startPoint.y, this.middlePoint.x, this.middlePoint.y, this.paint);
        }
        if (canvas != null) {
            canvas.drawLine(this.middlePoint.x, this.middlePoint.y, this.endPoint.x, this.endPoint.y, this.paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with w=100, h=20 and lineSize 4, the points are start (4,16), middle
        // (50,16) and end (96,16).
        this.centerX = w / 2;
        this.startPoint.x = 0.0F + this.lineSize;
        this.startPoint.y = (float)h - this.lineSize;
        this.endPoint.x = (float)w - this.lineSize;
        this.endPoint.y = startPoint.y;
        this.middlePoint.x = (float)this.centerX;
        this.middlePoint.y = startPoint.y;
        this.viewHeight = h;
    }

    /**
     * The stroke width changes at once, but the inset points are only recomputed on the next
     * onSizeChanged. No invalidate is called here, so the change appears at the next redraw.
     */
    public final void setLineSize(int size) {
        this.paint.setStrokeWidth((float)size);
        this.lineSize = size;
    }
}
