/*
 * A banner click view that works out whether a tap on an item landed on its cover region. When
 * each click view is added, a rectangle is computed from the click-area parameters and stored
 * against that view. A touch listener records the lift-off point. On dispatchItemClick the stored
 * point is tested against the view's rectangle, and the listener receives the position plus that
 * cover flag.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrivel.novel.pages.base.widget.BannerClickView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailBannerClickView extends BannerClickView<BookDetailBannerClickView.ClickAreaParams, BookDetailBannerClickView.ItemClickListener> {
    /**
     * Keyed by click view; adding the same view again replaces its rectangle.
     */
    public Map<View, ClickArea> clickAreas = new LinkedHashMap<>();

    /**
     * Shared by all click views, so these hold the last ACTION_UP position on whichever view was
     * touched last.
     */
    public int lastTouchX;

    public int lastTouchY;

    public static final class ClickArea {
        public int maxX;
        public int maxY;
        public int minX;
        public int minY;
    }

    public static final class ClickAreaParams extends BannerClickView.ClickAreaParams {
        public int insetA;
        public int insetB;
        public int insetC;
        public int insetE;
        /**
         * Used as the cover height when the last argument of onClickViewAdded is 0.
         */
        public int insetD;

        public ClickAreaParams() {
            // Each value is raised to at least the second one, giving secondWidth and insetD a
            // lower bound.
            this.secondWidth = Math.max(this.secondWidth, this.repeatWidth);
            this.insetD = Math.max(this.insetD, this.insetE);
        }
    }

    public static abstract class ItemClickListener implements BannerClickView.OnItemClickListener {
        @Override
        public void onItemClick(int position) {
        }

        /**
         * isClickCover is true only when the lift-off point fell inside the view's stored
         * rectangle.
         */
        public abstract void onItemClick(int position, boolean isClickCover);
    }

    public BookDetailBannerClickView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view with no stored rectangle is always reported with clickCover false.
        ClickArea clickArea = this.clickAreas.get(view);
        boolean clickCover = false;
        if (clickArea != null) {
            int touchX = this.lastTouchX;
            int touchY = this.lastTouchY;
            // All bounds are inclusive. With minX 0, maxX 300, minY 60 and maxY 90, a touch at
            // (120, 90) counts as a cover click but (120, 91) does not.
            if (clickArea.minX <= touchX && touchX <= clickArea.maxX && clickArea.minY <= touchY && touchY <= clickArea.maxY) {
                clickCover = true;
            }
        }
        ItemClickListener mOnItemClickListener = getMOnItemClickListener();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, clickCover);
        }
    }

    @Override
    public void onClickViewAdded(View clickView, int itemCount, int orientation, int reverseLayout) {
        Intrinsics.checkNotNullParameter(clickView, "clickView");
        Intrinsics.checkNotNullParameter(clickView, "clickView");
        ClickArea clickArea = new ClickArea();
        clickArea.minX = 0;
        // The horizontal extent runs from 0 to the third argument.
        clickArea.maxX = itemCount;
        // The last argument chooses the inset pair. 0 uses insetB and insetD, 1 uses insetA and
        // insetC, and any other value uses insetB and insetE. For case 0, with rightMargin 100,
        // insetB 10 and insetD 30, this gives maxY 90 and minY 60.
        if (reverseLayout != 0) {
            if (reverseLayout != 1) {
                clickArea.maxY = getClickAreaParams().rightMargin - getClickAreaParams().insetB;
                clickArea.minY = clickArea.maxY - getClickAreaParams().insetE;
            } else {
                clickArea.maxY = getClickAreaParams().rightMargin - getClickAreaParams().insetA;
                clickArea.minY = clickArea.maxY - getClickAreaParams().insetC;
            }
        } else {
            clickArea.maxY = getClickAreaParams().rightMargin - getClickAreaParams().insetB;
            clickArea.minY = clickArea.maxY - getClickAreaParams().insetD;
        }
        // Remember where the finger was lifted so the click can be hit-tested against the area.
        clickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                // Returning false leaves the event unconsumed, so the
                // normal click still fires after the position is saved.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    BookDetailBannerClickView.this.lastTouchX = (int) event.getX();
                    BookDetailBannerClickView.this.lastTouchY = (int) event.getY();
                }
                return false;
            }
        });
        this.clickAreas.put(clickView, clickArea);
    }
}
