/*
 * A CustomScrollViewPager whose canScroll never reports a nested ViewPager2 as scrollable, while
 * every other view is judged by the superclass.
 */
package com.belnevio.read.component.shortvideo.impl.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevio.read.component.shortvideo.impl.view.CustomScrollViewPager;

public final class SeriesScrollViewPager extends CustomScrollViewPager {

    @Override
    public boolean canScroll(@androidx.annotation.Nullable View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewPager2) {
            return false;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    public SeriesScrollViewPager(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public SeriesScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
