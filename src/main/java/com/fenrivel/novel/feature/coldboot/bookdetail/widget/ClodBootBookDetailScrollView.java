/*
 * Turns the vertical scroll offset into a fraction of a fixed watched height and reports it,
 * inverted and with the scroll direction, to a single ScrollEventListener. On every scroll it also
 * asks that listener whether its header should be opaque. The watched height is computed once,
 * from dimension resources, when the view is created.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.image.ScreenUtils;

import com.fenrivel.novel.widget.CommonVerticalScrollView;

import ebooks.reader.mytopia.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ClodBootBookDetailScrollView extends CommonVerticalScrollView {
    public float lastScrollFraction;
    public final DecimalFormat percentFormat;
    public ScrollEventListener scrollEventListener;
    public int watchHeight;

    public interface ScrollEventListener {
        int getBannerHeight();

        int getScrollY();

        void onScrollProgress(float scrollProgress, boolean isScrollDown);

        void setHeaderOpaque(boolean opaque);
    }

    public ClodBootBookDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts at -1 so the first computed fraction, which is always between 0 and 1, counts as
        // a change and gets reported.
        this.lastScrollFraction = -1.0f;
        // English symbols keep '.' as the decimal separator so Float.parseFloat can read the text
        // back, and FLOOR truncates, e.g. 0.379 becomes 0.37.
        DecimalFormat decimalFormat = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        this.percentFormat = decimalFormat;
        // Banner height plus book name top margin and text size, minus title bar and status bar
        // heights, all in pixels; a result of zero or less turns progress reporting off.
        this.watchHeight = (getResources().getDimensionPixelOffset(R.dimen.coldboot_bookdetail_banner_height) + getResources().getDimensionPixelOffset(R.dimen.coldboot_bookdetail_bookname_margintop) + getResources().getDimensionPixelOffset(R.dimen.bookdetail_bookname_text_size) - getResources().getDimensionPixelOffset(R.dimen.bookdetail_titlebar_height)) - ScreenUtils.getStatusBarHeight(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View contentView = getChildAt(0);
        if (contentView != null) {
            contentView.getMeasuredHeight();
        }
        getMeasuredHeight();
        int watchHeight = this.watchHeight;
        if (watchHeight > 0) {
            // Scroll fraction of the watched area, floored to two decimals
            float tempFloat = t > watchHeight ? 1.0f : t <= 0 ? 0.0f : Float.parseFloat(this.percentFormat.format(Float.valueOf((float) t / watchHeight)));
            // Only a changed fraction is reported, as 1 minus it: with watchHeight 200, t = 50
            // gives 0.25 and reports 0.75, and any t past 200 reports 0.
            if (!(tempFloat == this.lastScrollFraction)) {
                ScrollEventListener eventListener = this.scrollEventListener;
                if (eventListener != null) {
                    eventListener.onScrollProgress(1.0f - tempFloat, t > oldt);
                }
                this.lastScrollFraction = tempFloat;
            }
        }
        ScrollEventListener eventListener2 = this.scrollEventListener;
        if (eventListener2 != null) {
            // Runs on every scroll, even when no progress was reported, and compares the
            // listener's own scroll position and banner height rather than t.
            eventListener2.setHeaderOpaque(eventListener2.getScrollY() <= eventListener2.getBannerHeight());
        }
    }

    public final void setScrollEventListener(ScrollEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.scrollEventListener = listener;
    }
}
