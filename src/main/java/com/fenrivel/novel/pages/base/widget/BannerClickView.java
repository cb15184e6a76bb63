/*
 * A LinearLayout that splits its width into invisible, full-height tap strips laid out from
 * ClickAreaParams. bindClickAreas adds the strips left to right, tags each with a running id and
 * records every child in clickViewCache. It then sends their clicks, throttled, to a
 * BannerClickConsumer built around this view. dispatchItemClick passes an index to the listener,
 * if one is set.
 */
package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bookcover.ui.BannerClickConsumer;
import app.image.ClickObservables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerClickView<T extends BannerClickView.ClickAreaParams, L extends BannerClickView.OnItemClickListener>
        extends LinearLayout {

    /**
     * Widths in the same unit as the child LayoutParams, which is pixels.
     */
    public static class ClickAreaParams {

        /**
         * 所有View总宽度
         */
        public int totalWidth;

        /**
         * 左边距，作为下标0的View加入
         */
        public int leftMargin;

        public int rightMargin;

        /**
         * 第1个可点View，下标1
         */
        public int firstWidth;

        /**
         * 第2个可点View，下标2，宽度大于0有效
         */
        public int secondWidth;

        /**
         * 其余重复的View，按此宽度填充剩余宽度，余下宽度大于10时再加入一个View
         */
        public int repeatWidth;

        // The cold-start detail page names the same sizes as a banner of book covers: the start
        // padding, the selected cover, every other cover and the screen width.
        public int getStartPadding() {
            return leftMargin;
        }

        public void setStartPadding(int startPadding) {
            leftMargin = startPadding;
        }

        public int getSelectedWidth() {
            return firstWidth;
        }

        public void setSelectedWidth(int selectedWidth) {
            firstWidth = selectedWidth;
        }

        public int getUnselectedWidth() {
            return repeatWidth;
        }

        public void setUnselectedWidth(int unselectedWidth) {
            repeatWidth = unselectedWidth;
        }

        public int getScreenWidth() {
            return totalWidth;
        }

        public void setScreenWidth(int screenWidth) {
            totalWidth = screenWidth;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Filled only by bindClickAreas, with every child in layout order, including any children
     * added before binding.
     */
    public final List<View> clickViewCache = new ArrayList<>();

    public @Nullable L itemClickListener;

    public int pagePosition;

    public T clickAreaParams;

    public BannerClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hook for subclasses, called right after each strip is attached; clickIndex is the strip's
     * child position.
     */
    public void onClickViewAdded(View clickView,
                                 int viewWidth,
                                 int itemId,
                                 int clickIndex) {
        // empty
    }

    public final View addClickView(int viewWidth, int itemId) {
        View view = new View(getContext());
        // The tag stores the boxed id, so click handling can read a strip's id from the View
        // alone.
        view.setTag(itemId);
        LayoutParams layoutParams = new LayoutParams(viewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        // getChildCount() - 1 is the child just added; it equals itemId only if the layout had no
        // children before binding.
        onClickViewAdded(view, viewWidth, itemId, getChildCount() - 1);
        return view;
    }

    /**
     * The field is read once into a local, so a listener cleared after the null check is never
     * called on null.
     */
    public void dispatchItemClick(@NonNull View view, int itemIndex) {
        L listener = itemClickListener;
        if (listener != null) {
            listener.onItemClick(itemIndex);
        }
    }

    public final void bindClickAreas(int pagePosition, T clickAreaParams) {
        this.pagePosition = pagePosition;
        this.clickAreaParams = clickAreaParams;

        int viewId = 0;

        {
            // The left margin also becomes a tappable strip, always with id 0.
            addClickView(clickAreaParams.leftMargin, viewId++);
            addClickView(clickAreaParams.firstWidth, viewId++);
            if (clickAreaParams.secondWidth > 0) {
                addClickView(clickAreaParams.secondWidth, viewId++);
            }

            // Example: total 1080, left 40, first 300, second 0 leaves 740 px for repeated strips.
            int totalCanClickWidth = clickAreaParams.totalWidth - clickAreaParams.leftMargin -
                    clickAreaParams.firstWidth - clickAreaParams.secondWidth;
            // repeatWidth must be non-zero, or this division throws ArithmeticException. With 740
            // and 200 the result is 3 strips, remainder 140.
            int repeatCount = totalCanClickWidth / clickAreaParams.repeatWidth;
            int remainderWidth = totalCanClickWidth % clickAreaParams.repeatWidth;
            for (int i = 0; i < repeatCount; i++) {
                addClickView(clickAreaParams.repeatWidth, viewId++);
            }
            // A remainder of 10 px or less adds no strip, so that edge stays uncovered; 140 here
            // adds a sixth strip, id 5. A negative total gives no loop runs and a negative
            // remainder, so no extra strip is added.
            if (remainderWidth > 10) {
                addClickView(remainderWidth, viewId++);
            }
        }

        {
            final int childCount = getChildCount();
            final View[] clickArray = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                final View view = getChildAt(i);
                clickArray[i] = view;
                clickViewCache.add(view);
            }
            // throttleFirst keeps the first click in each 300 ms window and drops the rest, across
            // all strips together.
            ClickObservables.clicksOf(clickArray)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new BannerClickConsumer(this));
        }
    }

    public final void setOnItemClickListener(L listener) {
        this.itemClickListener = listener;
    }

    /**
     * Reads and writes the same field as setOnItemClickListener.
     */
    @Nullable
    public final L getMOnItemClickListener() {
        return itemClickListener;
    }

    public final void setMOnItemClickListener(@Nullable L itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final int getPagePosition() {
        return pagePosition;
    }

    public final void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public final T getClickAreaParams() {
        return clickAreaParams;
    }

    public final void setClickAreaParams(T clickAreaParams) {
        this.clickAreaParams = clickAreaParams;
    }

    public final List<View> getClickViewCache() {
        return clickViewCache;
    }
}
