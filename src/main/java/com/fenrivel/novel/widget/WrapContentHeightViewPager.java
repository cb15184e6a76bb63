/*
 * ViewPager whose height wraps its tallest child: after the normal measure pass it remeasures
 * every child and sets its own height to the largest result.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;

public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkContextAndMap(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount > 0) {
            int childCount2 = getChildCount();
            int maxHeight = 0;
            if (childCount2 >= 0) {
                int i = 0;
                while (true) {
                    View childAt = getChildAt(i);
                    if (childAt != null) {
                        // Mode 0 is MeasureSpec.UNSPECIFIED, so each child reports its natural
                        // height for the pager's width spec; e.g. children of 120 and 300 pixels
                        // give the pager a height of 300.
                        childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                        int measuredHeight = childAt.getMeasuredHeight();
                        if (measuredHeight > maxHeight) {
                            maxHeight = measuredHeight;
                        }
                    }
                    // The loop also visits index childCount, past the last child; getChildAt
                    // returns null there, and the null check skips it.
                    if (i == childCount2) {
                        break;
                    }
                    i++;
                }
            }
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
