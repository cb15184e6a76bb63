/*
 * Progress ring drawn in three layers: a filled background circle, a track arc spanning the
 * configured sweep, and a foreground arc covering progress times that sweep. The constructor reads
 * stroke width, colors, angles, initial progress and cap style from XML attributes. onMeasure then
 * lays out the arc bounds and circle radius that onDraw uses. Progress is a fraction from 0 to 1.
 */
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
        // A null attributeSet throws here, so this view must be created with attributes.
        Intrinsics.checkNotNullParameter(attributeSet, "attributes");
        new LinkedHashMap<>();
        this.progressPaint = new Paint();
        this.trackPaint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ArcProgress);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr… R.styleable.ArcProgress)");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The attribute is truncated to a whole number of
        // dp and then converted to pixels, so the default 30 becomes 60 px at density 2.0, and
        // 30.7 is cut to 30 dp first.
        this.strokeWidth = TypedValue.applyDimension(1, (float) ((int) typedArray.getFloat(R.styleable.ArcProgress_progressbar_width, 30.0f)), context.getResources().getDisplayMetrics());
        this.foregroundColor = typedArray.getColor(R.styleable.ArcProgress_foreground_progress_color, Color.parseColor("#FFC772"));
        this.backgroundColor = typedArray.getColor(R.styleable.ArcProgress_background_progress_color, Color.parseColor("#3DFFFFFF"));
        this.circleColor = typedArray.getColor(R.styleable.ArcProgress_background_circle_color, Color.parseColor("#B8000000"));
        this.startAngle = typedArray.getFloat(R.styleable.ArcProgress_progress_start_angle, 0.0f);
        this.swipeAngle = typedArray.getFloat(R.styleable.ArcProgress_progress_swipe_angle, 360.0f);
        this.progress = typedArray.getFloat(R.styleable.ArcProgress_progress, 0.0f);
        this.roundedCorner = typedArray.getBoolean(R.styleable.ArcProgress_rounded_corner, false);
        typedArray.recycle();
        // The progress stroke is one pixel wider than the track, so the foreground arc fully
        // covers the track beneath it.
        this.progressPaint.setStrokeWidth(this.strokeWidth + 1.0f);
        Paint.Style style = Paint.Style.STROKE;
        this.progressPaint.setStyle(style);
        this.progressPaint.setColor(this.foregroundColor);
        this.progressPaint.setAntiAlias(true);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStyle(style);
        this.trackPaint.setColor(this.backgroundColor);
        this.trackPaint.setAntiAlias(true);
        this.circlePaint.setColor(this.circleColor);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setAntiAlias(true);
        // Cap style is fixed once here for both arcs: round ends when rounded_corner is set,
        // square ends otherwise.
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
            // The circle is centered using integer halves of the view size, with the radius
            // computed in onMeasure.
            canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), this.radius, this.circlePaint);
            float sweep = this.swipeAngle;
            canvas.drawArc(this.trackRect, this.startAngle, sweep, false, this.trackPaint);
            // Example: progress 0.25 with sweep 360 draws a 90 degree arc. Both arcs share
            // startAngle, so the foreground always begins where the track begins.
            canvas.drawArc(this.progressRect, this.startAngle, this.progress * sweep, false, this.progressPaint);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = (float) View.MeasureSpec.getSize(widthMeasureSpec);
        float height = (float) View.MeasureSpec.getSize(heightMeasureSpec);
        float progressStroke = this.strokeWidth + 1.0f;
        RectF trackBounds = this.trackRect;
        // Bounds are inset by half the wider progress stroke so it stays inside the view. With
        // strokeWidth 60 the stroke is 61 and the inset 30.5, so a 300 px wide view gets a right
        // edge at 269.5.
        float inset = 0.0f + (progressStroke / 2.0f);
        trackBounds.left = inset;
        trackBounds.right = width - (progressStroke / 2.0f);
        trackBounds.top = inset;
        trackBounds.bottom = height - (progressStroke / 2.0f);
        RectF progressBounds = this.progressRect;
        progressBounds.left = trackBounds.left;
        progressBounds.right = trackBounds.right;
        progressBounds.top = trackBounds.top;
        progressBounds.bottom = trackBounds.bottom;
        // The radius depends on width only, so a 300 px wide view gets a radius of 149 whatever
        // its height.
        this.radius = (width / ((float) 2)) - 1.0f;
    }

    public final void setProgress(float value) {
        boolean inRange = true;
        // Values outside 0 to 1 are ignored rather than clamped: the old progress stays and no
        // redraw is requested.
        if (0.0f > value || value > 1.0f) {
            inRange = false;
        }
        if (inRange) {
            this.progress = value;
            invalidate();
        }
    }
}
