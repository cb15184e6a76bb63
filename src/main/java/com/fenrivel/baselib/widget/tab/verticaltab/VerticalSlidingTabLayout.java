/*
 * Shows one TabView per page of a ViewPager2 in a vertical column (TabStrip) inside a scroll view,
 * and keeps tab and page selection in step. setupWithViewPager builds the tabs, registers a page
 * callback and selects the start page. selectTab updates currentPosition, the pager and the
 * listeners at once. It leaves the visual change to a posted SelectTabRunnable. TabStrip paints
 * the indicator from its own top and bottom fields, and scroll offsets are passed on to registered
 * listeners.
 */
package com.fenrivel.baselib.widget.tab.verticaltab;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.vertical.strip.GravityLayoutRunnable;
import app.tab.vertical.strip.ScrollToCurrentRunnable;
import app.tab.vertical.strip.SelectTabRunnable;
import app.tab.vertical.strip.TabClickListener;
import app.tab.vertical.strip.TabStateSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of TabViews, one per page of a ViewPager2 whose adapter is a TabStateSource; an
 * indicator bar in the strip marks the selected tab and slides to a newly selected one.
 */
public class VerticalSlidingTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(int position, boolean byClick);
    }

    public interface OnTabClickListener {
        void onTabClick(int position, boolean byClick);

        /**
         * This one-argument form reports byClick as true.
         */
        default void onTabClick(int position) {
            onTabClick(position, true);
        }

        void onTabReselected(int position);
    }

    public interface OnScrollOffsetListener {
        void onScrollOffset(int offset);
    }

    /**
     * The column of tabs; it draws the indicator between indicatorTop and indicatorBottom.
     */
    public static class TabStrip extends LinearLayout {
        /**
         * Read for the indicator's height, width and color.
         */
        public final VerticalSlidingTabLayout layout;
        public AnimatorSet animatorSet;
        /**
         * Until something sets them, top and bottom are both 0 and onDraw skips the bar.
         */
        public float indicatorTop;
        public float indicatorBottom;
        public float indicatorLeft;
        public int originalIndicatorWidth;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TabStrip(VerticalSlidingTabLayout layout) {
            super(layout.getContext());
            this.layout = layout;
            setOrientation(VERTICAL);
            setWillNotDraw(false);
        }

        /**
         * Puts the indicator on the tab at position at once.
         */
        public void moveIndicatorTo(int position) {
            // Centers the bar on the tab: a tab from 100 to 180 with a 48 px indicator height
            // gives 116..164. An index with no child leaves the bar where it was, and
            // indicatorLeft is not changed here.
            View child = getChildAt(position);
            if (child == null) {
                return;
            }
            float center = (child.getTop() + child.getBottom()) / 2.0f;
            indicatorTop = center - layout.indicatorHeight / 2.0f;
            indicatorBottom = indicatorTop + layout.indicatorHeight;
            invalidate();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Runs only when the strip's bounds change. Posting lets both runnables run after this
            // layout pass, in the order they are posted.
            if (changed) {
                post(new GravityLayoutRunnable(layout, this));
                post(new ScrollToCurrentRunnable(layout));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (indicatorBottom <= indicatorTop) {
                return;
            }
            paint.setColor(layout.indicatorColor);
            // The bar is indicatorWidth wide, starting at indicatorLeft.
            canvas.drawRect(indicatorLeft, indicatorTop, indicatorLeft + layout.indicatorWidth, indicatorBottom, paint);
        }
    }

    public final TabStrip mTabStrip;
    public TabView selectedTabView;
    public int currentPosition;
    public int indicatorWidth;
    public float indicatorHeight;
    public int indicatorGravity = Gravity.START;
    public int indicatorColor = 0xFFFF4A4A;
    public boolean scrollTriggerViewEnable;
    public OnTabClickListener onTabClickListener;
    public final List<OnTabSelectedListener> tabSelectedListeners = new ArrayList<>();
    public final List<OnScrollOffsetListener> scrollOffsetListeners = new ArrayList<>();
    public ViewPager2 viewPager;
    private TabStateSource tabSource;
    private boolean selectingByClick;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public VerticalSlidingTabLayout(Context context) {
        this(context, null);
    }

    public VerticalSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 3 dp by 16 dp, which at density 2 is 6 px by 32 px.
        indicatorWidth = (int) (3 * density);
        indicatorHeight = 16 * density;
        setVerticalScrollBarEnabled(false);
        mTabStrip = new TabStrip(this);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static int getSelectedPosition(VerticalSlidingTabLayout layout) {
        // Gives 0 before any tab has been selected. indexOfChild gives -1 for a view that is not
        // in the strip.
        return layout.selectedTabView == null ? 0 : layout.mTabStrip.indexOfChild(layout.selectedTabView);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public TabView getTabAt(int position) {
        View child = mTabStrip.getChildAt(position);
        // Null for an index with no child, or a child that is not a TabView.
        return child instanceof TabView ? (TabView) child : null;
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    /**
     * One tab per page of viewPager's adapter (a TabStateSource), starting at defaultIndex; the tabs
     * and the pages then follow each other.
     */
    public void setupWithViewPager(ViewPager2 viewPager, int defaultIndex) {
        // The previous pager's callback is removed so that pager can no longer drive this layout.
        if (this.viewPager != null && pageChangeCallback != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        tabSource = adapter instanceof TabStateSource ? (TabStateSource) adapter : null;
        mTabStrip.removeAllViews();
        selectedTabView = null;
        // The count comes from the TabStateSource when the adapter is one, otherwise from the
        // adapter's item count, and is 0 with no adapter.
        int count = tabSource != null ? tabSource.getTabCount() : adapter != null ? adapter.getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            TabView tabView = new TabView(getContext());
            // A tab keeps its default data when the source gives no state for it.
            if (tabSource != null && tabSource.getTabState(i) != null) {
                tabView.tabData = tabSource.getTabState(i);
            }
            tabView.updateViews(false, false);
            tabView.setOnClickListener(new TabClickListener(this));
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This check breaks the loop with selectTab, which sets currentPosition before
                // moving the pager, so the echoed callback for that page is ignored. A swipe
                // selects with smoothScroll true and byClick false.
                if (position != currentPosition) {
                    selectTab(position, true, false, false);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        if (count > 0) {
            // Clamped into range: with 5 pages, 9 gives 4 and -2 gives 0. The pager is set first,
            // so selectTab finds it already on index and does not move it again.
            int index = Math.max(0, Math.min(defaultIndex, count - 1));
            viewPager.setCurrentItem(index, false);
            selectTab(index, false, false, false);
        }
    }

    public static void selectTab$default(VerticalSlidingTabLayout layout, int position, boolean smoothScroll, boolean byClick,
                                         boolean forceReselect, int mask) {
        // Bit 2 forces smoothScroll to true, bit 4 forces byClick to false, and bit 8 forces
        // forceReselect to false. Example: mask 6 gives smoothScroll true and byClick false, and
        // keeps the passed forceReselect.
        layout.selectTab(position, (mask & 2) != 0 ? true : smoothScroll, (mask & 4) != 0 ? false : byClick,
                (mask & 8) != 0 ? false : forceReselect);
    }

    /**
     * Selects the tab at position (unless its source says it may not be selected), moves the pager
     * to it and tells the listeners.
     */
    public void selectTab(int position, boolean smoothScroll, boolean byClick, boolean forceReselect) {
        // Out-of-range positions are ignored, and so is every position when there are no tabs.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // A refused position leaves currentPosition, the pager and the listeners untouched.
        if (tabSource != null && !tabSource.isTabSelectable(position)) {
            return;
        }
        // Computed before currentPosition changes. While selectedTabView is still null, as right
        // after setupWithViewPager, a repeat of the same position counts as a new selection.
        boolean reselect = position == currentPosition && selectedTabView != null;
        currentPosition = position;
        // The tab views are updated later by the posted runnable, which also receives
        // forceReselect.
        post(new SelectTabRunnable(this, position, smoothScroll, forceReselect));
        // The pager is moved only when it is on another page. Its callback then finds
        // currentPosition already equal and does nothing.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        // A reselect tells only the click listener, and only for a click; the selection listeners
        // hear nothing.
        if (reselect) {
            if (byClick && onTabClickListener != null) {
                onTabClickListener.onTabReselected(position);
            }
            return;
        }
        // Iterates a copy, so a listener may add or remove listeners while it is being called.
        for (OnTabSelectedListener listener : new ArrayList<>(tabSelectedListeners)) {
            listener.onTabSelected(position, byClick);
        }
    }

    /**
     * Scrolls so that the tab at position is in the middle of the column.
     */
    public void scrollToTab(int position, boolean smooth) {
        View child = mTabStrip.getChildAt(position);
        if (child == null) {
            return;
        }
        // Centers the tab: top 600, height 100 and a view 400 tall give 650 - 200 = 450. Targets
        // above the top clamp to 0, and ScrollView keeps the scroll within its content.
        int target = child.getTop() + child.getHeight() / 2 - getHeight() / 2;
        if (smooth) {
            smoothScrollTo(0, Math.max(0, target));
        } else {
            scrollTo(0, Math.max(0, target));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the new vertical offset t to each listener in a copy of the list.
        for (OnScrollOffsetListener listener : new ArrayList<>(scrollOffsetListeners)) {
            listener.onScrollOffset(t);
        }
    }
}
