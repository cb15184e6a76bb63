/*
 * A ScrollView whose measured height never exceeds maxHeight. onMeasure clamps the size the parent
 * offers and keeps the parent's measure mode.
 */
package com.fenrivel.novel.feature.series.layer.infopanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MaxHeightScrollView extends ScrollView {
    /**
     * Integer.MAX_VALUE leaves the offered size untouched, so there is no cap until setMaxHeight
     * is called.
     */
    public int maxHeight = Integer.MAX_VALUE;

    public MaxHeightScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: the parent offers AT_MOST 1500 px and maxHeight is 1280, so the view is
        // measured with AT_MOST 1280.
        height = Math.min(height, maxHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    public final void setMaxHeight(int maxHeight) {
        // This only stores the value; it takes effect at the next measure pass.
        this.maxHeight = maxHeight;
    }
}
