package com.fenrivel.novel.feature.series.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The series new-user guide's drag arrow: a round-capped chevron from the bottom left through
 * centerPoint to the bottom right. The guide's spring moves centerPoint.y between strokeWidth and
 * height - strokeWidth and invalidates the view.
 */
public final class TopDragArrowView extends View {
    public int height;
    public float strokeWidth = 4.0f;
    public final PointF startPoint = new PointF(0.0f, 0.0f);
    public final PointF centerPoint = new PointF(0.0f, 0.0f);
    public final PointF endPoint = new PointF(0.0f, 0.0f);
    public final Paint paint = new Paint();

    public TopDragArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#888888"));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    public void setLineSize(int size) {
        strokeWidth = size;
        paint.setStrokeWidth(size);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        // The ends sit one stroke width inside the view, so the round caps are not cut off.
        startPoint.set(strokeWidth, h - strokeWidth);
        endPoint.set(w - strokeWidth, h - strokeWidth);
        centerPoint.set(w / 2f, h - strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(startPoint.x, startPoint.y, centerPoint.x, centerPoint.y, paint);
        canvas.drawLine(centerPoint.x, centerPoint.y, endPoint.x, endPoint.y, paint);
    }
}
