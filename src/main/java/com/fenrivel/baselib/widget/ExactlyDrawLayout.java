/*
 * Turns every incoming measure spec into an EXACTLY spec of the same size before DrawerLayout
 * measures.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ExactlyDrawLayout extends DrawerLayout {

    public ExactlyDrawLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExactlyDrawLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST from wrap_content becomes EXACTLY at the same size, as DrawerLayout expects. An
        // UNSPECIFIED spec carrying size 0 yields a size of 0.
        int newWidthMeasureSpec1 = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec1, newHeightMeasureSpec);
    }


}
