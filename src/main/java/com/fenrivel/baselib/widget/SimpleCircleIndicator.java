/*
 * Shows a horizontal row of small bar views that marks the current item. setItemCount rebuilds the
 * row with every item using the normal drawable and width. setCurrentSelectedItem moves the
 * selected drawable and width from the item at currentIndex to the new one. The two drawables come
 * from the ci_normalItem and ci_selectItem styled attributes.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util2.AppUtils;
import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class SimpleCircleIndicator extends LinearLayout {
    public List<View> indicators = new ArrayList<>();
    public Drawable normalDrawable;
    public Drawable selectedDrawable;
    public int currentIndex; // 当前选中的位置
    /**
     * Both widths are 10 dp, computed from the application context, so selection changes only the
     * background unless these public fields are changed.
     */
    public int normalWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 10.0F);
    public int selectedWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 10.0F);

    public SimpleCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleCircleIndicator, defStyleAttr, 0);
        normalDrawable = a.getDrawable(R.styleable.SimpleCircleIndicator_ci_normalItem);
        selectedDrawable = a.getDrawable(R.styleable.SimpleCircleIndicator_ci_selectItem);
        currentIndex = 0;
        a.recycle();
    }

    public void setCurrentSelectedItem(int index) {
        if (indicators.size() == 0) {
            return;
        }
        // Out-of-range indices, and any call before items exist, leave the selection unchanged.
        if (index < 0 || index >= indicators.size()) {
            return;
        }

        // The previous item is reset before the new one is styled, so passing the current index
        // again leaves it selected.
        View lastCircleItem = indicators.get(currentIndex);
        ViewGroup.LayoutParams lastLayoutParams = lastCircleItem.getLayoutParams();
        lastLayoutParams.width = normalWidth;
        lastCircleItem.setLayoutParams(lastLayoutParams);
        lastCircleItem.setBackground(normalDrawable);
        lastCircleItem.invalidate();

        currentIndex = index;
        View newCircleItem = indicators.get(index);
        ViewGroup.LayoutParams newCircleParams = newCircleItem.getLayoutParams();
        newCircleParams.width = selectedWidth;
        newCircleItem.setLayoutParams(newCircleParams);
        newCircleItem.setBackground(selectedDrawable);
        newCircleItem.invalidate();
    }

    public void setItemCount(int count) {
        // A count of zero or less returns at once and leaves the existing items in place.
        if (count <= 0) {
            return;
        }
        // After a rebuild currentIndex is 0, but no item carries the selected drawable until
        // setCurrentSelectedItem is called.
        removeAllViews();
        indicators.clear();
        currentIndex = 0;

        for (int i = 0; i < count; i++) {
            View item = new View(BaseApplication.getAppContext());
            item.setBackground(normalDrawable);
            LayoutParams layoutParams = new LayoutParams(normalWidth, AppUtils.dpToPx(BaseApplication.getAppContext(), 4.0F));

            // Every item after the first gets a 4 dp left margin, so the 4 dp high bars are spaced
            // 4 dp apart.
            if (i != 0) {
                layoutParams.setMargins(AppUtils.dpToPx(BaseApplication.getAppContext(), 4.0F), 0, 0, 0);
            }

            item.setLayoutParams(layoutParams);
            indicators.add(item);
            addView(item);
        }
    }
}
