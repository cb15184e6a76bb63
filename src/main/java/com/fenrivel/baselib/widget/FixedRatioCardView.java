/*
 * Sizes a CardView by its width: the height follows from an aspect ratio read from XML, which
 * defaults to 16:9.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.bytedance.baselib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedRatioCardView extends CardView {

    public int aspectRatioWidth;
    public int aspectRatioHeight;

    public FixedRatioCardView(@NotNull Context context) {
        this(context, null, 0);
    }

    public FixedRatioCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        aspectRatioWidth = 16;
        aspectRatioHeight = 9;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioCardView);
        // The defaults apply when an attribute is absent or attrs is null.
        aspectRatioWidth = a.getInt(R.styleable.FixedRatioCardView_aspectRatioWidth, 16);
        aspectRatioHeight = a.getInt(R.styleable.FixedRatioCardView_aspectRatioHeight, 9);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates, so width 1080 at 16:9 gives 9720 / 16 = 607. A ratio width
        // of 0 throws ArithmeticException, and the incoming height spec is ignored.
        int height = width * aspectRatioHeight / aspectRatioWidth;
        // Both specs are forced to EXACTLY, so the card and its children measure at these sizes.
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
