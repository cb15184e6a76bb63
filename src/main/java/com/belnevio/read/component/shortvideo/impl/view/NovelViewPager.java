package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager, the base of the short video pagers.
 */
public class NovelViewPager extends ViewPager {
    public NovelViewPager(Context context) {
        super(context);
    }

    public NovelViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
