/*
 * A Fresco drawee view that draws a filled circle in a configured color over its foreground while
 * it is pressed. The color, circle size and enabled flag come from styled attributes that are read
 * once in the constructor. The dispatchSetPressed override invalidates the view so each press
 * change redraws the view and shows or hides the circle.
 */
package com.fenrivel.novel.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import e.books.reading.apps.R;

public final class TouchFeedbackDraweeView extends SimpleDraweeView {
    public final int feedbackColor;
    public final float feedbackWidth;
    public final float feedbackHeight;
    public final boolean feedbackEnabled;

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Without this, the overlay would only appear or disappear on the next unrelated redraw.
        invalidate();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

        // A fully transparent value skips the overlay, including the 0 default when the color
        // attribute is missing.
        if (feedbackColor == 0) {
            return;
        }

        // A missing width attribute falls back to MATCH_PARENT (-1), and WRAP_CONTENT is -2, so
        // the size check skips the circle in both cases.
        if (isPressed() && feedbackEnabled && feedbackWidth > 0 && canvas != null) {
            float height = feedbackHeight / 2;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(feedbackColor);
            // The circle sits at (width/2, height/2) with radius width/2. For example, a width and
            // height of 40 give center (20, 20) and radius 20.
            canvas.drawCircle(feedbackWidth / 2f, height, feedbackWidth / 2f, paint);
        }
    }

    public TouchFeedbackDraweeView(Context context) {
        this(context, null, 0);
    }

    public TouchFeedbackDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFeedbackDraweeView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta
                = context.obtainStyledAttributes(attrs, R.styleable.TouchFeedbackDraweeView, defStyleAttr, 0);
        feedbackColor = ta.getColor(2, 0);
        // getLayoutDimension accepts either a dimension or the match_parent/wrap_content
        // constants, so a width can be given either way.
        feedbackWidth = ta.getLayoutDimension(
                0, ViewGroup.LayoutParams.MATCH_PARENT) * 1f;
        feedbackHeight = ta.getLayoutDimension(
                1, ViewGroup.LayoutParams.MATCH_PARENT) * 1f;
        feedbackEnabled = ta.getBoolean(3, false);
        ta.recycle();
    }
}
