/*
 * Abstract host activity for the series left-slide detail page. It exposes a scrollable pager and
 * its series fragment adapter as public fields, which subclasses assign.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.view.MotionEvent;

import com.belnevio.read.component.shortvideo.impl.base.AbsActivity;
import com.belnevio.read.component.shortvideo.impl.page.CustomSeriesFragmentPagerAdapter;
import com.belnevio.read.component.shortvideo.impl.view.CustomScrollViewPager;

import java.util.LinkedHashMap;

public abstract class AbsSeriesLeftSlideDetailActivity extends AbsActivity {
    public CustomScrollViewPager viewPager;
    public CustomSeriesFragmentPagerAdapter adapter;

    public AbsSeriesLeftSlideDetailActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Touch events go to the base activity unchanged, so its dispatch decides the result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }
}
