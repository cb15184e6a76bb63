/*
 * Horizontal pager whose snap helper lines up a page's start edge with the padded start, shifted
 * by leadingOffset, and jumps ahead by pageStep pages on forward flings. pageFraction reaches the
 * helper through getPageFraction.
 */
package com.fenrivel.baselib.adapter.recycler.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class HorizontalPagerLayoutManager extends PagerLayoutManager {
    public float pageFraction;
    public final int leadingOffset;
    public final int pageStep;

    // defaultMask marks the arguments that take their default values.
    public HorizontalPagerLayoutManager(Context context, float fraction, int offset, int step, boolean reverseLayout, int defaultMask) {
        // Each mask bit restores one default: 16 clears reverseLayout, 2 sets fraction 0.5, 4 sets
        // offset 0, and 8 sets step 1.
        super(context, 0, (defaultMask & 16) != 0 ? false : reverseLayout);
        Intrinsics.checkNotNullParameter(context, "context");
        this.pageFraction = (defaultMask & 2) != 0 ? 0.5f : fraction;
        this.leadingOffset = (defaultMask & 4) != 0 ? 0 : offset;
        this.pageStep = (defaultMask & 8) != 0 ? 1 : step;
    }

    @Override
    public void initSnapHelper() {
        // The helper reads leadingOffset, pageFraction and pageStep through the outer instance
        // when it is called, so it sees the values this constructor assigns after the superclass
        // constructor has run this method.
        this.snapHelper = new ScrollPageHelper(8388611, false) {
            @Override
            public int getDistanceToStart(View targetView, OrientationHelper helper, boolean forceStart) {
                Intrinsics.checkNotNullParameter(helper, "helper");
                if (!this.useSnapDistance || forceStart) {
                    // Example: child start 120, start padding 16 and leadingOffset 24 give 120 -
                    // 16 - 24 = 80 pixels to scroll.
                    return (helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()) - HorizontalPagerLayoutManager.this.leadingOffset;
                }
                return getSnapDistance(targetView, helper, true);
            }

            @Override
            public Float getPageFraction() {
                return HorizontalPagerLayoutManager.this.pageFraction;
            }

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int findTargetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // Only a positive horizontal velocity is adjusted: pageStep 3 turns target 4 into
                // 6, and pageStep 1 leaves the target unchanged.
                return velocityX > 0 ? findTargetSnapPosition + (HorizontalPagerLayoutManager.this.pageStep - 1) : findTargetSnapPosition;
            }
        };
        // This runs inside the superclass constructor, after canScroll's field initializer, so the
        // false holds and canScrollVertically reports no vertical scrolling.
        this.canScroll = false;
    }
}
