/*
 * Circular progress view that draws an optional full background ring, then a progress arc sweeping
 * progress / maxValue of a full turn from startDegrees, then an optional drawable centered on top.
 * The constructor reads these values from XML attributes and configures the paints. onMeasure
 * makes the content square, onSizeChanged computes the arc bounds, and onDraw uses them. Each
 * setter stores a value only when it changes and then requests a redraw, calling updatePaints
 * first when a paint property changed.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util2.AppUtils;

import com.bytedance.baselib.R;

import java.security.InvalidParameterException;

public class CircleProgressView extends View {
    public int backgroundProgressColor;
    public Paint backgroundPaint = new Paint();
    public Drawable foregroundDrawable;
    public float maxValue;
    public float progress;
    public RectF progressRect = new RectF();
    public int progressColor;
    public Paint progressPaint = new Paint();
    public float progressWidth;
    public boolean strokeRound;
    public int startDegrees;
    public int viewHeight;
    public int viewWidth;
    public int leftInset;
    public int rightInset;
    public int topInset;
    public int bottomInset;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * A color of 0 turns that layer off: its paint is left unconfigured here and onDraw skips it.
     * Turning a layer on later therefore has to go through a setter that calls this method again.
     */
    public final void updatePaints() {
        if (this.backgroundProgressColor != 0) {
            this.backgroundPaint.setColor(this.backgroundProgressColor);
            this.backgroundPaint.setAntiAlias(true);
            this.backgroundPaint.setStyle(Paint.Style.STROKE);
            this.backgroundPaint.setStrokeWidth(this.progressWidth);
        }
        if (this.progressColor != 0) {
            this.progressPaint.setColor(this.progressColor);
            this.progressPaint.setAntiAlias(true);
            this.progressPaint.setStyle(Paint.Style.STROKE);
            this.progressPaint.setStrokeWidth(this.progressWidth);
            // Only the progress arc gets round caps; the background ring is drawn closed, so it
            // has no visible ends.
            if (this.strokeRound) {
                this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
            }
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Drawable drawable;
        super.onDraw(canvas);
        if (this.backgroundProgressColor != 0) {
            // A full 360 degree sweep draws the whole ring, so the start angle has no visible
            // effect.
            canvas.drawArc(this.progressRect, 360.0f, 360.0f, false, this.backgroundPaint);
        }
        if (this.progressColor != 0) {
            // Example: progress 25 with maxValue 100 sweeps 90 degrees clockwise from
            // startDegrees. With the default of -90, that runs from the top of the circle to its
            // right side.
            canvas.drawArc(this.progressRect, (float) this.startDegrees, (this.progress * 360.0f) / this.maxValue, false, this.progressPaint);
        }
        if (this.foregroundDrawable != null) {
            Drawable drawable2 = this.foregroundDrawable;
            // Stateful drawables are given the view's current drawable state before each draw, so
            // their state-specific variants are shown.
            if (!(drawable2 == null || !drawable2.isStateful() || (drawable = this.foregroundDrawable) == null)) {
                drawable.setState(getDrawableState());
            }
            Drawable drawable3 = this.foregroundDrawable;
            if (drawable3 != null) {
                int measuredWidth = getMeasuredWidth();
                int measuredHeight = getMeasuredHeight();
                // Center the drawable at its intrinsic size.
                Rect rect = new Rect();
                // Example: a 200 px tall view and a 48 px tall drawable give top 76 and bottom
                // 124, and the width is placed the same way; the drawable is not scaled.
                rect.top = (measuredHeight - drawable3.getIntrinsicHeight()) / 2;
                rect.bottom = drawable3.getIntrinsicHeight() + rect.top;
                rect.left = (measuredWidth - drawable3.getIntrinsicWidth()) / 2;
                rect.right = drawable3.getIntrinsicWidth() + rect.left;
                this.foregroundDrawable.setBounds(rect);
                this.foregroundDrawable.draw(canvas);
            }
        }
    }

    // Keeps the content area square, using the smaller side.
    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Example: measured at 300 by 200 with 10 px padding on every side, the content is 280 by
        // 180. The smaller 180 wins, so the view measures 200 by 200.
        int contentSize = (measuredWidth - getPaddingLeft()) - getPaddingRight();
        int contentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        if (contentSize > contentHeight) {
            contentSize = contentHeight;
        }
        setMeasuredDimension(getPaddingRight() + contentSize + getPaddingLeft(), getPaddingBottom() + contentSize + getPaddingTop());
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.viewWidth = w;
        // Any leftover length on the longer side is split evenly into extra insets, centering the
        // square ring, and padding is added on top.
        int side = Math.min(w, h);
        int extraWidth = this.viewWidth - side;
        int extraHeight = this.viewHeight - side;
        this.topInset = getPaddingTop() + (extraHeight / 2);
        this.bottomInset = getPaddingBottom() + (extraHeight / 2);
        this.leftInset = getPaddingLeft() + (extraWidth / 2);
        this.rightInset = getPaddingRight() + (extraWidth / 2);
        int width = getWidth();
        int height = getHeight();
        float halfStroke = this.progressWidth / 2.0f;
        // The rectangle is further inset by half the stroke so the whole stroke stays inside. A
        // 200 by 200 view with 10 px padding and width 5 gives a rect from 12.5 to 187.5.
        this.progressRect = new RectF(((float) this.leftInset) + halfStroke, ((float) this.topInset) + halfStroke, (((float) width) - ((float) this.rightInset)) - halfStroke, (((float) height) - ((float) this.bottomInset)) - halfStroke);
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        if (this.backgroundProgressColor != color) {
            this.backgroundProgressColor = color;
            updatePaints();
            postInvalidate();
        }
    }

    public void setForegroundDrawable(Drawable drawable) {
        if (this.foregroundDrawable != drawable) {
            this.foregroundDrawable = drawable;
            postInvalidate();
        }
    }

    public void setMaxValue(float max) {
        // Zero or negative maxima throw InvalidParameterException, which keeps this setter from
        // making the sweep division in onDraw divide by zero.
        if (max <= 0.0f) {
            throw new InvalidParameterException(AppUtils.concatFloat("progress must positive number:", max));
        } else if (max != this.maxValue) {
            // Changing the maximum resets progress to 0, so set the max before setting progress;
            // setting the same max keeps the current progress.
            this.progress = 0.0f;
            this.maxValue = max;
            postInvalidate();
        }
    }

    public void setProgress(float value) {
        float clamped = 0.0f;
        // Input is clamped into the range 0 to maxValue: -5 becomes 0, and 150 becomes 100 with
        // the default max of 100.
        if (value < 0.0f) {
            value = 0.0f;
        } else {
            float max = this.maxValue;
            if (value > max) {
                clamped = max;
                value = clamped;
            }
        }
        if (value != this.progress) {
            this.progress = value;
            postInvalidate();
        }
    }

    public void setProgressColor(int color) {
        if (this.progressColor != color) {
            this.progressColor = color;
            updatePaints();
            postInvalidate();
        }
    }

    public void setProgressWidth(int width) {
        float oldWidth = this.progressWidth;
        float newWidth = (float) width;
        if (oldWidth != newWidth) {
            this.progressWidth = newWidth;
            updatePaints();
            postInvalidate();
        }
    }

    public void setStartDegrees(int degrees) {
        if (this.startDegrees != degrees) {
            this.startDegrees = degrees;
            postInvalidate();
        }
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressView, defStyleAttr, 0);
        this.foregroundDrawable = typedArray.getDrawable(R.styleable.CircleProgressView_circle_foreground_drawable);
        this.backgroundProgressColor = typedArray.getColor(R.styleable.CircleProgressView_circle_background_progress_color, 0);
        // Defaults when attributes are absent: no foreground drawable, background ring off, a
        // nonzero progress color, maxValue 100, a start at -90 degrees, and a 5 px stroke from
        // getDimension's raw pixel default.
        this.progressColor = typedArray.getColor(R.styleable.CircleProgressView_circle_progress_color, -65536);
        this.maxValue = (float) typedArray.getInt(R.styleable.CircleProgressView_circle_max_value, 100);
        this.startDegrees = typedArray.getInt(R.styleable.CircleProgressView_circle_start_degrees, -90);
        this.progressWidth = typedArray.getDimension(R.styleable.CircleProgressView_circle_progress_width, 5.0f);
        this.strokeRound = typedArray.getBoolean(R.styleable.CircleProgressView_circle_stroke_round, false);
        typedArray.recycle();
        // Paints are configured only after all attributes are read, because updatePaints depends
        // on the colors, the width and the cap flag.
        updatePaints();
    }
}
