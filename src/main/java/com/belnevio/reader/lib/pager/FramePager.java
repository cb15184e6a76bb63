/*
 * Routes touch input to the pages through onInterceptTouchEvent and onTouchEvent. The selection
 * helper sees each touch, and unless marking is on, the gesture detector offers every tap, long
 * press, drag and fling to the state checkers in order before handling it itself. Taps go to the
 * click listener, horizontal flings turn pages in the paged modes, and vertical drags feed
 * scrollByOffset, which accumulates scrollOffset and turns a page once it passes a full height.
 * Every turn, scroll and layout pass ends in layoutPages, which places the controller's three
 * views only by translation. Until a controller is set, turns return false and layoutPages does
 * nothing.
 */
package com.belnevio.reader.lib.pager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.reader.scroll.AbstractPageController;
import app.reader.scroll.AutoScrollState;
import app.reader.scroll.AutoScrollUpdateListener;
import app.reader.scroll.OnScrollOffsetListener;
import app.reader.scroll.PageTouchState;
import app.reader.scroll.StateChecker;
import app.reader.underline.UnderlineHelper;
import app.reader.util.PageTurnModeUtils;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import reader.click.PageClickHandler;
import reader.marking.SelectionHelper;
import reader.page.data.PageData;
import reader.page.theme.ThemeListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page turning view. It shows the three page views of its controller (previous, current,
 * next): side by side in the paged modes, where a turn moves the controller's pages by one, and
 * stacked in the vertical modes (4 and 5), where the pages scroll by an offset. Taps go to the
 * frame click listener, which turns pages; auto read (mode 5) scrolls on an animator.
 */
public class FramePager extends FrameLayout {
    /**
     * setController writes both this field and controller below; the code in this class reads only
     * mController.
     */
    public AbstractPageController mController;
    public AbstractPageController controller;
    /**
     * Starts at 1. isVerticalScroll and layoutPages read it on each call, so a change shows at the
     * next layout.
     */
    public int pageTurnMode = 1;
    public int maxTitleWidth;
    /**
     * While true, onTouchEvent passes touches only to the selection helper and consumes them, so
     * no tap, drag or fling reaches the gesture detector.
     */
    public boolean fakeMarking;
    /**
     * True only while one scrollByOffset call runs; it is cleared before the scroll state
     * listeners are told.
     */
    public boolean scrolling;
    /**
     * The vertical shift of the strip in pixels, where negative means toward the next page. After
     * a step smaller than the height, with the height known, it ends inside (-height, height), and
     * it is never left positive when there is no previous page.
     */
    public int scrollOffset;
    public PageClickHandler frameClickListener;
    public Object selectionListener;

    /**
     * Copy-on-write lists let a listener add or remove listeners during a callback without
     * breaking the loop in progress.
     */
    public final List<ScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    public final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final List<OnScrollListener> onScrollListeners = new CopyOnWriteArrayList<>();
    public final List<OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();
    public final List<OnScrollOffsetListener> scrollOffsetListeners = new CopyOnWriteArrayList<>();
    /**
     * Each checker is stored with its insertion index. The gesture callbacks ask the checkers in
     * list order and stop at the first one that claims the gesture.
     */
    public final List<Pair<Integer, StateChecker>> stateCheckers = new CopyOnWriteArrayList<>();

    /**
     * The three marking names point to one SelectionHelper made in the constructor. The underline
     * and auto scroll fields below are paired the same way.
     */
    public final SelectionHelper selectionHelper;
    public final SelectionHelper markingHelper;
    public final SelectionHelper markingManager;
    public final UnderlineHelper underlineHelper;
    public final UnderlineHelper clickSpanHelper;
    public final UnderlineHelper lineProvider;
    public final AutoScrollState pageState;
    public final AutoScrollState autoScrollState;

    private final GestureDetector gestureDetector;
    /**
     * How far a finger must move, in pixels scaled for the screen density, before
     * onInterceptTouchEvent treats a move as a drag.
     */
    private final int touchSlop;
    /** The down of the touch in progress, which the gesture detector gets when a drag is taken from a child. */
    private MotionEvent downEvent;

    public FramePager(Context context) {
        this(context, null, 0);
    }

    public FramePager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FramePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectionHelper = new SelectionHelper(context, this);
        markingHelper = selectionHelper;
        markingManager = selectionHelper;
        underlineHelper = new UnderlineHelper(this);
        clickSpanHelper = underlineHelper;
        lineProvider = underlineHelper;
        autoScrollState = new AutoScrollState(this);
        pageState = autoScrollState;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Each gesture callback asks the state checkers first, so a checker that handles a gesture
        // overrides the pager's own tap, drag or fling behavior.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true lets onTouchEvent claim the down, so the view keeps receiving the
                // rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (Pair<Integer, StateChecker> checker : stateCheckers) {
                    if (checker.second.handleTap()) {
                        return true;
                    }
                }
                PageClickHandler clickListener = frameClickListener;
                if (clickListener != null) {
                    // The listener gets the tap position as the state's downPoint. With no
                    // listener set, the tap is still consumed.
                    PageTouchState state = new PageTouchState(FramePager.this);
                    state.downPoint = new android.graphics.PointF(e.getX(), e.getY());
                    clickListener.onPageSize(state);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // When no checker takes the long press, it does nothing here; the selection helper
                // sees the same touches on its own in onTouchEvent.
                for (Pair<Integer, StateChecker> checker : stateCheckers) {
                    if (checker.second.handleLongPress()) {
                        return;
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (Pair<Integer, StateChecker> checker : stateCheckers) {
                    if (checker.second.handleDrag()) {
                        return true;
                    }
                }
                // In the paged modes a drag does nothing itself; only a fling turns. distanceY is
                // the last position minus the current one, so it is negated: a finger moving up by
                // 30 px gives 30 and shifts the strip by -30, toward the next page.
                if (isVerticalScroll()) {
                    scrollByOffset((int) -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                for (Pair<Integer, StateChecker> checker : stateCheckers) {
                    if (checker.second.handleFling()) {
                        return true;
                    }
                }
                // Only a mainly horizontal fling in a paged mode turns. A negative velocityX
                // (finger moving left) goes forward and a positive one goes back; a fling with
                // equal speed on both axes is ignored.
                if (!isVerticalScroll() && Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        turnNextPage();
                    } else {
                        turnPreviousPage(true);
                    }
                }
                return true;
            }
        });
    }

    public AbstractPageController getController() {
        return mController;
    }

    /**
     * Binds the controller to this pager and shows its three page views.
     */
    public void setController(AbstractPageController controller) {
        this.mController = controller;
        this.controller = controller;
        if (controller == null) {
            return;
        }
        // The controller gets its back link to this pager before any of its views are placed.
        controller.framePager = this;
        // The old pages are dropped first. A view still attached to some other parent is not added
        // by the loop below.
        removeAllViews();
        // Children are added as previous, current, next, so in this FrameLayout the next page is
        // drawn on top.
        View[] views = {controller.getPreviousPageView(), controller.getCurrentPageView(), controller.getNextPageView()};
        for (View view : views) {
            if (view != null && view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // Before the first layout the width and height are 0, so the views overlap until onLayout
        // runs layoutPages again.
        layoutPages();
    }

    public int getPageTurnMode() {
        return pageTurnMode;
    }

    public void setPageTurnMode(int mode) {
        int old = this.pageTurnMode;
        this.pageTurnMode = mode;
        // Only a real change resets the offset and relayouts, so a leftover vertical shift is not
        // carried into the new mode. Setting the same mode again changes nothing.
        if (old != mode) {
            scrollOffset = 0;
            layoutPages();
        }
    }

    /**
     * Modes 4 (scroll) and 5 (auto read) show the pages as one vertical strip.
     */
    public boolean isVerticalScroll() {
        return PageTurnModeUtils.isSecondGroup(pageTurnMode);
    }

    /** Whether the pages show as one vertical strip (isVerticalScroll), as the reader utilities ask. */
    public boolean isScrollMode() {
        return isVerticalScroll();
    }

    public void setFrameClickListener(PageClickHandler listener) {
        this.frameClickListener = listener;
    }

    public void setSelectionListener(Object listener) {
        // The next line throws ClassCastException unless the object is a
        // SelectionHelper.SelectionListener; null passes the cast.
        this.selectionListener = listener;
        // The selection helper is the one that tells it of long-press selections.
        selectionHelper.listener = (SelectionHelper.SelectionListener) listener;
    }

    public void setMaxTitleWidth(int width) {
        this.maxTitleWidth = width;
    }

    public void setFakeMarking(boolean fakeMarking) {
        this.fakeMarking = fakeMarking;
    }

    public boolean isMarking() {
        return fakeMarking;
    }

    public void clearMarking() {
        // Clearing the flag lets touches reach the gesture detector again; the selection helper is
        // reset and the view redrawn.
        fakeMarking = false;
        selectionHelper.reset();
        invalidate();
    }

    public void addStateChecker(StateChecker checker) {
        // The index is the list size at the time of adding. The checks in this class go by list
        // order, not by this index.
        stateCheckers.add(new Pair<>(stateCheckers.size(), checker));
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // contains makes adding the same listener twice a no-op.
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    /**
     * The children laid out inside the pager's bounds, top to bottom or left to right.
     */
    public List<View> getVisibleChildren() {
        List<View> visible = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The test uses layout bounds, which do not include the translations that layoutPages
            // sets.
            if (child.getVisibility() == VISIBLE && child.getRight() > 0 && child.getLeft() < getWidth()
                    && child.getBottom() > 0 && child.getTop() < getHeight()) {
                visible.add(child);
            }
        }
        return visible;
    }

    /**
     * The spans of the given class on the lines of the pages the controller holds.
     */
    public <T extends ThemeListener> List<T> getSpans(String bookId, Class<T> clazz) {
        // The LinkedHashSet drops a span found on more than one line or page and keeps first-seen
        // order, starting with the previous page.
        LinkedHashSet<T> spans = new LinkedHashSet<>();
        AbstractPageController controller = this.mController;
        if (controller != null) {
            PageData[] pages = {controller.getPreviousPageData(), controller.getCurrentPageData(), controller.getNextPageData()};
            for (PageData page : pages) {
                // A page slot the controller has not filled is null and is skipped.
                if (page == null) {
                    continue;
                }
                for (BasePage line : page.getLines()) {
                    if (line instanceof RangeSpanRenderer) {
                        for (List<T> found : ((RangeSpanRenderer) line).getSpans(clazz).values()) {
                            spans.addAll(found);
                        }
                    }
                }
            }
        }
        return new ArrayList<>(spans);
    }

    public boolean isContentVisible() {
        // All three must hold: the pager is VISIBLE, each ancestor is shown too (isShown), and at
        // least one child overlaps its bounds.
        return getVisibility() == VISIBLE && isShown() && !getVisibleChildren().isEmpty();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void turnNextPage() {
        turnNextPage(true);
    }

    /**
     * Moves the controller one page forward, if it has one; the views swap places at once.
     */
    public boolean turnNextPage(boolean byUser) {
        AbstractPageController controller = this.mController;
        if (controller == null || !controller.hasNextPage()) {
            return false;
        }
        // prepareTurn moves the controller's pages forward. layoutPages then puts the new
        // previous, current and next views in their slots, and the listeners hear of the turn only
        // once the views are in place.
        controller.prepareTurn();
        layoutPages();
        notifyPageSelected();
        return true;
    }

    public boolean turnPreviousPage(boolean byUser) {
        AbstractPageController controller = this.mController;
        if (controller == null || !controller.hasPreviousPage()) {
            return false;
        }
        // resetTurn moves back here, followed by the same relayout and notify order.
        controller.resetTurn();
        layoutPages();
        notifyPageSelected();
        return true;
    }

    public void moveToNext() {
        // Passes false for byUser and ignores the result.
        turnNextPage(false);
    }

    public void moveToPrevious(boolean animate) {
        turnPreviousPage(false);
    }

    /** scrollByOffset under the name the text selection's edge scrolling calls. */
    public void scrollBy(int offset) {
        scrollByOffset(offset);
    }

    /**
     * Vertical modes: moves the strip by offset pixels; a full page height turns the page.
     */
    public void scrollByOffset(int offset) {
        // A zero step returns before any listener or layout work.
        if (offset == 0) {
            return;
        }
        scrolling = true;
        // Each scroll listener gets the offset before the step together with the step, then the
        // step alone.
        for (ScrollListener listener : scrollListeners) {
            listener.onScroll(scrollOffset, offset);
            listener.onScrolled(offset);
        }
        scrollOffset += offset;
        // Worked example with height 1000: a step of -300 from -800 gives -1100. That is at or
        // past -1000, so the page turns forward and the offset becomes -100; with no next page it
        // snaps back to 0 instead.
        int height = getHeight();
        // With no height yet, before the first layout, the offset adds up with no turn and no
        // clamp.
        if (height > 0) {
            if (scrollOffset <= -height) {
                if (turnNextPage(false)) {
                    scrollOffset += height;
                } else {
                    scrollOffset = 0;
                }
            } else if (scrollOffset >= height) {
                if (turnPreviousPage(false)) {
                    scrollOffset -= height;
                } else {
                    scrollOffset = 0;
                }
            } else if (scrollOffset > 0 && (mController == null || !mController.hasPreviousPage())) {
                scrollOffset = 0;
            }
        }
        // The offset listeners hear of the step after any turn and before the relayout.
        for (OnScrollOffsetListener listener : scrollOffsetListeners) {
            listener.onScrolled(offset);
        }
        layoutPages();
        // scrolling goes back to false before the listeners get state 0, so they see isScrolling
        // as false.
        scrolling = false;
        for (OnScrollListener listener : onScrollListeners) {
            listener.onScrollStateChanged(0);
        }
    }

    /**
     * Auto read: scrolls the strip on every frame at the speed of the reader config.
     */
    public void startAutoRead() {
        AutoScrollState state = autoScrollState;
        // The animator is made once and kept across pauses; stopAutoRead drops it, so the next
        // start builds a new one.
        if (state.animator == null) {
            // An infinitely repeating ValueAnimator calls its update listener on every animation
            // frame until it is cancelled. The 0 to 1 values and the one-second duration only set
            // the length of a cycle.
            ValueAnimator animator = ValueAnimator.ofInt(0, 1);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AutoScrollUpdateListener(state));
            state.animator = animator;
        }
        state.lastUpdateTime = -1;
        // The mode is set before the listeners are told, so a listener that reads it sees the new
        // value.
        state.mode = 1;
        notifyState(1);
        // A paused animator still counts as started, so a start after pauseAutoRead resumes it
        // rather than restarting it. Resume has no effect on an animator that is running.
        if (!state.animator.isStarted()) {
            state.animator.start();
        } else {
            state.animator.resume();
        }
    }

    public void pauseAutoRead() {
        AutoScrollState state = autoScrollState;
        // Pausing with no animator still sets mode 2 and notifies the listeners.
        if (state.animator != null) {
            state.animator.pause();
        }
        state.mode = 2;
        notifyState(2);
    }

    public void stopAutoRead() {
        AutoScrollState state = autoScrollState;
        if (state.animator != null) {
            // cancel stops the frames, and dropping the animator makes the next startAutoRead
            // build a fresh one.
            state.animator.cancel();
            state.animator = null;
        }
        state.mode = 0;
        notifyState(0);
    }

    private void notifyState(int state) {
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    private void notifyPageSelected() {
        AbstractPageController controller = this.mController;
        View current = controller != null ? controller.getCurrentPageView() : null;
        for (OnPageChangeListener listener : pageChangeListeners) {
            // The position is always 1, the current page's slot among previous, current and next.
            // A current view that is not a PageViewLayout is reported as null.
            listener.onPageSelected(current instanceof PageViewLayout ? (PageViewLayout) current : null, 1);
        }
    }

    /**
     * Places the previous, current and next page views: side by side in paged modes, one above
     * the other (moved by the scroll offset) in the vertical modes.
     */
    public void layoutPages() {
        AbstractPageController controller = this.mController;
        if (controller == null) {
            return;
        }
        View[] views = {controller.getPreviousPageView(), controller.getCurrentPageView(), controller.getNextPageView()};
        int width = getWidth();
        int height = getHeight();
        // i runs 0, 1, 2 for previous, current and next, so i - 1 places them one height or width
        // before, at and after the pager. In a vertical mode with height 1000 and scrollOffset
        // -200, the translations are -1200, -200 and 800.
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            if (view == null) {
                continue;
            }
            // A view the controller has made since the last call is added here when it is needed.
            if (view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (isVerticalScroll()) {
                view.setTranslationX(0);
                view.setTranslationY((i - 1) * height + scrollOffset);
            } else {
                view.setTranslationY(0);
                view.setTranslationX((i - 1) * width);
            }
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs once the frame has its size, so each layout pass places the pages with the
        // real width and height.
        super.onLayout(changed, left, top, right, bottom);
        layoutPages();
    }

    /**
     * As a pager does, a horizontal drag past the touch slop in the paged modes is the page's, even
     * when it started on a child that takes clicks (a book row): the child gets a cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Each new touch keeps a copy of its down made by obtain; the copy from the previous touch
        // is recycled first.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (downEvent != null) {
                downEvent.recycle();
            }
            downEvent = MotionEvent.obtain(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downEvent != null && !isVerticalScroll()) {
            float dx = Math.abs(event.getX() - downEvent.getX());
            // Example with a slop of 16: a move 20 px across and 5 px down is taken, but 20 across
            // and 25 down is not.
            if (dx > touchSlop && dx > Math.abs(event.getY() - downEvent.getY())) {
                // The child had the down, so the detector has not seen it yet. Feeding it the
                // saved copy lets the detector read the moves that follow as a scroll or fling.
                gestureDetector.onTouchEvent(downEvent);
                // Returning true sends the child ACTION_CANCEL and delivers the later events of
                // this touch to onTouchEvent.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The selection helper sees every touch: a long press starts a selection.
        selectionHelper.dispatchTouchEvent(event);
        // While marking is on, touches stop after the selection helper and never reach the
        // detector.
        if (fakeMarking) {
            return true;
        }
        // super.onTouchEvent runs only when the detector does not claim the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first and the bar after them, so the bar lies on top of the
        // pages.
        super.dispatchDraw(canvas);
        drawTopBar(canvas);
    }

    /**
     * Drawn over the pages; the reader's pager fills the status strip here.
     */
    public void drawTopBar(Canvas canvas) {
    }

    /**
     * Scroll events of the vertical modes.
     */
    public abstract static class ScrollListener {
        /**
         * scrollByOffset calls onScroll with the offset before the step and the step, then
         * onScrolled with the same step.
         */
        public void onScroll(int offset, int delta) {
        }

        public void onScrolled(float delta) {
        }

        public void onScrollStateChanged(int state) {
        }
    }

    /**
     * Auto read state: 0 stopped, 1 running, 2 paused.
     */
    public abstract static class StateListener {
        public void onStateChanged(int state) {
        }
    }

    public abstract static class OnScrollListener {
        /**
         * scrollByOffset calls this with 0 each time a step ends.
         */
        public void onScrollStateChanged(int state) {
        }
    }

    public abstract static class OnPageChangeListener {
        /**
         * notifyPageSelected passes the current page view, or null, with position 1.
         */
        public void onPageSelected(PageViewLayout pageLayout, int position) {
        }
    }
}
