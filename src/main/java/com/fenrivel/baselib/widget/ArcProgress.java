package com.fenrivel.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

import com.bytedance.baselib.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a filled circle, then a track arc and a progress arc from the same start angle. Progress
 * is a fraction from 0 to 1 of the sweep angle.
 */
public final class ArcProgress extends View {
    public final Paint circlePaint = new Paint();
    @ColorInt
    public int circleColor;
    @ColorInt
    public int backgroundColor;
    @ColorInt
    public int foregroundColor;
    public float progress;
    public final Paint progressPaint;
    public final RectF progressRect = new RectF();
    public float radius;
    public boolean roundedCorner;
    public float startAngle;
    public float strokeWidth;
    public float swipeAngle;
    public final Paint trackPaint;
    public final RectF trackRect = new RectF();

    public ArcProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributes");
        new LinkedHashMap<>();
        this.progressPaint = new Paint();
        this.trackPaint = new Paint();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ArcProgress);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr… R.styleable.ArcProgress)");
        // The attribute is truncated to a whole number, then converted from dp to pixels, e.g. 30
        // at density 2 gives 60 px.
        this.strokeWidth = TypedValue.applyDimension(1, (float) ((int) obtainStyledAttributes.getFloat(R.styleable.ArcProgress_progressbar_width, 30.0f)), context.getResources().getDisplayMetrics());
        String str = "#FFC772";
        this.foregroundColor = obtainStyledAttributes.getColor(R.styleable.ArcProgress_foreground_progress_color, Color.parseColor(str));
        this.backgroundColor = obtainStyledAttributes.getColor(R.styleable.ArcProgress_background_progress_color, Color.parseColor("#3DFFFFFF"));
        this.circleColor = obtainStyledAttributes.getColor(R.styleable.ArcProgress_background_circle_color, Color.parseColor("#B8000000"));
        this.startAngle = obtainStyledAttributes.getFloat(R.styleable.ArcProgress_progress_start_angle, 0.0f);
        this.swipeAngle = obtainStyledAttributes.getFloat(R.styleable.ArcProgress_progress_swipe_angle, 360.0f);
        this.progress = obtainStyledAttributes.getFloat(R.styleable.ArcProgress_progress, 0.0f);
        this.roundedCorner = obtainStyledAttributes.getBoolean(R.styleable.ArcProgress_rounded_corner, false);
        obtainStyledAttributes.recycle();
        // The progress stroke is 1 px wider than the track stroke. onMeasure insets both arcs by
        // half of this wider width.
        this.progressPaint.setStrokeWidth(this.strokeWidth + 1.0f);
        Paint paint = this.progressPaint;
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        this.progressPaint.setColor(this.foregroundColor);
        this.progressPaint.setAntiAlias(true);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStyle(style);
        this.trackPaint.setColor(this.backgroundColor);
        this.trackPaint.setAntiAlias(true);
        this.circlePaint.setColor(this.circleColor);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setAntiAlias(true);
        // Round and square caps both extend past each arc end by half the stroke width.
        if (this.roundedCorner) {
            this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
            this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
            return;
        }
        this.progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.trackPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    @SuppressLint("ResourceAsColor")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The circle is centred in the view. Its radius comes from onMeasure, so it is 0
            // before the first measure.
            canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), this.radius, this.circlePaint);
            RectF rectF = this.trackRect;
            float f = this.startAngle;
            float f2 = this.swipeAngle;
            canvas.drawArc(rectF, f, f2, false, this.trackPaint);
            // The sweep is progress times the track sweep, e.g. 0.25 of 360 draws 90 degrees.
            canvas.drawArc(this.progressRect, this.startAngle, this.progress * f2, false, this.progressPaint);
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Uses the raw spec sizes, not the final measured dimensions.
        float size = (float) View.MeasureSpec.getSize(i);
        float size2 = (float) View.MeasureSpec.getSize(i2);
        // Both rects are inset by half the wider progress stroke so neither stroke is clipped,
        // e.g. a stroke of 60 gives an inset of 30.5.
        float f = this.strokeWidth + 1.0f;
        RectF rectF = this.trackRect;
        float f2 = 0.0f + (f / 2.0f);
        rectF.left = f2;
        rectF.right = size - (f / 2.0f);
        rectF.top = f2;
        rectF.bottom = size2 - (f / 2.0f);
        RectF rectF2 = this.progressRect;
        rectF2.left = rectF.left;
        rectF2.right = rectF.right;
        rectF2.top = rectF.top;
        rectF2.bottom = rectF.bottom;
        // The radius depends on the width alone and is one pixel short of half of it, e.g. width
        // 200 gives 99.
        this.radius = (size / ((float) 2)) - 1.0f;
    }

    public final void setProgress(float value) {
        boolean inRange = true;
        // Values outside 0 to 1 are ignored: the previous progress stays and no redraw happens.
        if (0.0f > value || value > 1.0f) {
            inRange = false;
        }
        if (inRange) {
            this.progress = value;
            invalidate();
        }
    }
}
