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
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int childCount = getChildCount();
        if (childCount > 0) {
            int childCount2 = getChildCount();
            int i3 = 0;
            if (childCount2 >= 0) {
                int i4 = 0;
                while (true) {
                    View childAt = getChildAt(i4);
                    if (childAt != null) {
                        childAt.measure(i, View.MeasureSpec.makeMeasureSpec(0, 0));
                        int measuredHeight = childAt.getMeasuredHeight();
                        if (measuredHeight > i3) {
                            i3 = measuredHeight;
                        }
                    }
                    if (i4 == childCount2) {
                        break;
                    }
                    i4++;
                }
            }
            setMeasuredDimension(getMeasuredWidth(), i3);
        }
    }
}
