/*
 * Hosts a single wheel picker for choosing an area code, inflated from a layout and given the
 * configured regular font when one is set. Each wheel selection goes to the registered
 * RegionPickCallback as the wheel's current index, with 0 as the second value. While
 * scrollTogethers is on, every touch on the layout is routed straight to the wheel.
 */
package com.fenrivel.novel.pages.mine.phone.widget.pickerview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.login.region.callback.RegionPickCallback;
import shared.novel.app.widget.listener.OnWheelItemSelectedListener;

import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.widget.timepicker.WheelView;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AreaCodePickerView extends LinearLayout {
    public final WheelView firstSelectWheel;
    /** firstSelectWheel under the name the area code dialog reads it by. */
    public final WheelView firstWheelView;
    public RegionPickCallback optionsSelectChangeListener;
    //联动,滑动一个，其他也滑动
    public boolean scrollTogethers;

    public AreaCodePickerView(Context context) {
        this(context, null);
    }

    public AreaCodePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout must hold a WheelView under id firstSelect, since both fields and every later
        // call use it.
        inflate(context, R.layout.layout_month_picker_view, this);

        View findViewById = findViewById(R.id.firstSelect);
        WheelView wheelView = (WheelView) findViewById;
        this.firstSelectWheel = wheelView;
        this.firstWheelView = wheelView;

        Typeface typeface = ISettingConfig.IMPL.getRegularFont();
        if (typeface != null) {
            wheelView.setTypeface(typeface);
        }

        wheelView.setOnItemSelectedListener(new OnWheelItemSelectedListener() {
            /**
             * 滚动选中监听
             *
             * @param index 选中的索引
             */
            @Override
            public final void onItemSelected(int index) {
                // The listener is read at selection time, so one set after construction still gets
                // events; with none set, the selection is dropped.
                RegionPickCallback optionsSelectChangeListener = AreaCodePickerView.this.optionsSelectChangeListener;
                if (optionsSelectChangeListener != null) {
                    optionsSelectChangeListener.onSelect(AreaCodePickerView.this.firstSelectWheel.getCurrentItem(), 0);
                }
            }
        });
        wheelView.setShowItem(5);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the wheel and true is returned, so while the flag is set, this
        // layout's own children and touch handling never see it.
        if (this.scrollTogethers) {
            this.firstSelectWheel.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean getScrollTogethers() {
        return this.scrollTogethers;
    }

    /**
     * Returns a new one-element list on each call.
     */
    public final List<WheelView> getSelectItemViewList() {
        return CollectionsKt.arrayListOf(new WheelView[]{this.firstSelectWheel});
    }

    public final void setOptionsSelectChangeListener(RegionPickCallback regionPickCallback) {
        this.optionsSelectChangeListener = regionPickCallback;
    }

    public final void setScrollTogethers(boolean scrollTogethers) {
        this.scrollTogethers = scrollTogethers;
    }
}
