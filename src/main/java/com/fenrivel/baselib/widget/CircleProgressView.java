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

/**
 * Circular progress ring drawn over an optional centred drawable. Progress runs from 0 to
 * maxValue, starting at startDegrees; the default of -90 is the top.
 */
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

    public final void updatePaints() {
        // Colour 0 means that ring is off. Its paint is left unconfigured and onDraw skips it.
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
            // Round caps are only ever added here and are never reset to another cap.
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
            // A full 360-degree sweep draws the whole track ring.
            canvas.drawArc(this.progressRect, 360.0f, 360.0f, false, this.backgroundPaint);
        }
        if (this.progressColor != 0) {
            // The sweep scales progress to degrees, e.g. progress 25 of max 100 gives 90.
            canvas.drawArc(this.progressRect, (float) this.startDegrees, (this.progress * 360.0f) / this.maxValue, false, this.progressPaint);
        }
        if (this.foregroundDrawable != null) {
            Drawable drawable2 = this.foregroundDrawable;
            // A stateful drawable gets the view's current drawable state before it is drawn.
            if (!(drawable2 == null || !drawable2.isStateful() || (drawable = this.foregroundDrawable) == null)) {
                drawable.setState(getDrawableState());
            }
            Drawable drawable3 = this.foregroundDrawable;
            if (drawable3 != null) {
                int measuredWidth = getMeasuredWidth();
                int measuredHeight = getMeasuredHeight();
                // Center the drawable at its intrinsic size.
                Rect rect = new Rect();
                // A drawable larger than the view gets negative offsets and overflows evenly on
                // both sides.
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
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int contentSize = (measuredWidth - getPaddingLeft()) - getPaddingRight();
        int contentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        if (contentSize > contentHeight) {
            contentSize = contentHeight;
        }
        // Padding is added back around the square, e.g. 300x200 with 10 padding on each side gives
        // content 180 and a size of 200x200.
        setMeasuredDimension(getPaddingRight() + contentSize + getPaddingLeft(), getPaddingBottom() + contentSize + getPaddingTop());
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.viewHeight = i2;
        this.viewWidth = i;
        // Centres a square in a non-square view by splitting the surplus between the two insets,
        // e.g. 300x200 puts 50 on the left and 50 on the right. An odd surplus loses a pixel.
        int min = Math.min(i, i2);
        int i5 = this.viewWidth - min;
        int i6 = this.viewHeight - min;
        this.topInset = getPaddingTop() + (i6 / 2);
        this.bottomInset = getPaddingBottom() + (i6 / 2);
        this.leftInset = getPaddingLeft() + (i5 / 2);
        this.rightInset = getPaddingRight() + (i5 / 2);
        int width = getWidth();
        int height = getHeight();
        // Insetting by half the stroke keeps the whole ring inside the square.
        float f = this.progressWidth / 2.0f;
        this.progressRect = new RectF(((float) this.leftInset) + f, ((float) this.topInset) + f, (((float) width) - ((float) this.rightInset)) - f, (((float) height) - ((float) this.bottomInset)) - f);
        invalidate();
    }

    public void setBackgroundProgressColor(int i) {
        if (this.backgroundProgressColor != i) {
            this.backgroundProgressColor = i;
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

    public void setMaxValue(float f) {
        // Zero or a negative value is rejected because maxValue divides the sweep. Changing the
        // max resets progress to 0.
        if (f <= 0.0f) {
            throw new InvalidParameterException(AppUtils.concatFloat("progress must positive number:", f));
        } else if (f != this.maxValue) {
            this.progress = 0.0f;
            this.maxValue = f;
            postInvalidate();
        }
    }

    public void setProgress(float f) {
        // Clamps to the range 0 to maxValue, e.g. 150 with a max of 100 becomes 100.
        float f2 = 0.0f;
        if (f < 0.0f) {
            f = 0.0f;
        } else {
            float f3 = this.maxValue;
            if (f > f3) {
                f2 = f3;
                f = f2;
            }
        }
        // Only a changed value triggers a redraw. postInvalidate may be called from any thread.
        if (f != this.progress) {
            this.progress = f;
            postInvalidate();
        }
    }

    public void setProgressColor(int i) {
        if (this.progressColor != i) {
            this.progressColor = i;
            updatePaints();
            postInvalidate();
        }
    }

    public void setProgressWidth(int i) {
        float f = this.progressWidth;
        // The width is in pixels. progressRect keeps its old inset until the next size change.
        float f2 = (float) i;
        if (f != f2) {
            this.progressWidth = f2;
            updatePaints();
            postInvalidate();
        }
    }

    public void setStartDegrees(int i) {
        if (this.startDegrees != i) {
            this.startDegrees = i;
            postInvalidate();
        }
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressView, i, 0);
        this.foregroundDrawable = obtainStyledAttributes.getDrawable(R.styleable.CircleProgressView_circle_foreground_drawable);
        this.backgroundProgressColor = obtainStyledAttributes.getColor(R.styleable.CircleProgressView_circle_background_progress_color, 0);
        this.progressColor = obtainStyledAttributes.getColor(R.styleable.CircleProgressView_circle_progress_color, -65536);
        this.maxValue = (float) obtainStyledAttributes.getInt(R.styleable.CircleProgressView_circle_max_value, 100);
        this.startDegrees = obtainStyledAttributes.getInt(R.styleable.CircleProgressView_circle_start_degrees, -90);
        // When the attribute is unset, getDimension returns the default of 5 as a raw pixel value.
        this.progressWidth = obtainStyledAttributes.getDimension(R.styleable.CircleProgressView_circle_progress_width, 5.0f);
        this.strokeRound = obtainStyledAttributes.getBoolean(R.styleable.CircleProgressView_circle_stroke_round, false);
        obtainStyledAttributes.recycle();
        // Paints are configured once all attributes are read. The colour and width setters call
        // this again when a value changes.
        updatePaints();
    }
}
