/*
 * Sizes a FrameLayout by its width, like FixedRatioCardView: the height follows from an XML aspect
 * ratio that defaults to 16:9. The height from the last measure pass is kept in calculatedHeight
 * so callers can read it after layout.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.baselib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedRatioFrameLayout extends FrameLayout {
    public int aspectRatioWidth;
    public int aspectRatioHeight;
    /**
     * Stays 0 until the first measure pass, and each onMeasure overwrites it.
     */
    public int calculatedHeight;

    public FixedRatioFrameLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public FixedRatioFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        aspectRatioWidth = 16;
        aspectRatioHeight = 9;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout);
        aspectRatioWidth = a.getInt(R.styleable.FixedRatioFrameLayout_frfl_aspectRatioWidth, 16);
        aspectRatioHeight = a.getInt(R.styleable.FixedRatioFrameLayout_frfl_aspectRatioHeight, 9);
        a.recycle();
    }


    public final int getCalculatedHeight() {
        return this.calculatedHeight;
    }


    public final void setCalculatedHeight(int calculatedHeight) {
        // A value set here lasts only until the next onMeasure.
        this.calculatedHeight = calculatedHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // e.g. width 720 at 4:3 gives 720 * 3 / 4 = 540. Integer division truncates, and a ratio
        // width of 0 throws ArithmeticException.
        calculatedHeight = width * this.aspectRatioHeight / this.aspectRatioWidth;
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(this.calculatedHeight, MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
