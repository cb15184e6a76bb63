/*
 * A paging container, horizontal or vertical, that places page views side by side in scroll space.
 * It creates each page on demand from the adapter and recycles pages that leave the screen. Touch
 * goes first to onInterceptTouchEvent, which decides when a drag starts, and then to the gesture
 * detector, whose scroll callback moves the content and whose fling callback starts a Scroller
 * animation; on release snapToPage settles the nearest page. Every position change passes through
 * scrollTo, which clamps to bounds derived from page size, gap, padding and pageOffset (or a
 * per-cycle window when pages loop), then calls layoutPages and notifies listeners. computeScroll
 * advances the Scroller each frame and, once it stops outside a drag, records the centred page and
 * fires the selection and settle callbacks.
 */
package app.widget.pager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Children are added only through obtainPage, each carrying a PageLayoutParams whose position is
 * the page index; the rest of the class identifies pages by that index rather than by child order.
 */
public class PagerLayout extends ViewGroup {
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    /**
     * Scroll states passed as old and new values to PageChangeListener.onScrollStateChanged
     * through setScrollState.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final int INVALID_POINTER = -1;

    /**
     * Drives every settle, fling and page-change animation with linear timing; computeScroll reads
     * its current value each frame.
     */
    public final Scroller scroller;
    public final float touchSlop;
    public final List<PageChangeListener> listeners;
    /**
     * Minimum fling speed in pixels per second, as GestureDetector reports it; the constructor
     * sets it to 600 times the display density, and slower flings are ignored.
     */
    public final int flingThresholdX;
    public final int flingThresholdY;
    public ChildController childController;
    public PageSource adapter;
    public boolean smoothScroll = false;
    /**
     * The three pending flags make the next onSizeChanged or onLayout reposition through
     * applyPendingPosition instead of a plain layout; while any is set, peek pages are disabled.
     */
    public boolean pendingSize = false;
    public boolean pendingData = false;
    public boolean pendingLayout = false;
    public int pageCount = 0;
    /**
     * Adapter index of the settled page, written in computeScroll from the centred child; -1 until
     * the first settle.
     */
    public int currentPage = -1;
    public int lastPage = -1;
    /**
     * Page that applyPendingPosition moves to, with animation if smoothScroll is set, when it
     * differs from currentPage.
     */
    public int targetPage = -1;
    /**
     * True from dispatchScrollStart until computeScroll reports onPageSettled; it gates the
     * onScrolled and onEdgeReached callbacks and keeps onPageChanged to one call per scroll.
     */
    public boolean scrollNotified = false;
    /**
     * Starts true and becomes false at the first settle that finds a page; while true, no scroll
     * start, scrolled or settled callbacks fire and peek pages stay off.
     */
    public boolean initialized = true;
    public boolean touchEnabled = true;
    public boolean infinite = false;
    public boolean reverseLayout = false;
    /**
     * Switches layoutPages to the branch that places every page and only notifies the controller
     * about off-screen ones instead of removing them.
     */
    public boolean pendingReset = false;
    public boolean alwaysScrollable = false;
    /**
     * With this set, setCurrentPage may turn infinite on just for a wrap-around animation;
     * relayoutPending tells computeScroll to turn it off again and request a layout once the
     * animation settles.
     */
    public boolean relayoutOnChange = false;
    public boolean relayoutPending = false;
    public int scrollDuration = 300;
    public int orientation = HORIZONTAL;
    public int scrollState = SCROLL_STATE_IDLE;
    public boolean flinging = false;
    public boolean dragging = false;
    public boolean dragRejected = false;
    public boolean startDrag = false;
    public int activePointerId = INVALID_POINTER;
    /**
     * Signed travel along the paging axis since the last down, positive toward higher scroll
     * offsets; findCenterChild uses only its sign.
     */
    public int dragDistance = 0;
    /**
     * Remaining settle distance in pixels (2 × density) above which a new down catches a moving
     * page instead of letting it finish.
     */
    public int flingThreshold = 0;
    public float lastX = 0;
    public float lastY = 0;
    public float downX = 0;
    public float downY = 0;
    /**
     * When positive, overrides the page size that is otherwise computed from the view size minus
     * padding.
     */
    public int cachedPageSize = -1;
    public int pageOffset = 0;
    /**
     * Geometry seen by the previous scrollTo; a change in any of these three values makes scrollTo
     * recompute minScroll and maxScroll.
     */
    public int lastPageSize = -1;
    public int lastPageSpan = -1;
    public int lastPaddingStart = -1;
    public int pageGap = 0;
    /**
     * The MIN_VALUE/MAX_VALUE pair marks bounds that have not been computed yet; scrollTo treats
     * it as a geometry change.
     */
    public int minScroll = Integer.MIN_VALUE;
    public int maxScroll = Integer.MAX_VALUE;
    /**
     * Required by hasStartPeekPage and hasEndPeekPage before either peek page can exist.
     */
    public boolean boundaryCheck = false;
    /**
     * atStart and atEnd only live inside one scrollTo call; boundaryReached carries the result to
     * the next call so onEdgeReached fires once per arrival at an edge.
     */
    public boolean atStart = false;
    public boolean atEnd = false;
    public boolean boundaryReached = false;
    /**
     * When set, applyPendingPosition does nothing unless a pending flag is raised.
     */
    public boolean deferUntilIdle = false;
    public boolean interceptOnDown = true;
    public int settleDuration = 300;
    /**
     * Fraction of one page span, strictly between 0 and 1, by which the first or last page stays
     * out of full view; any value outside that range disables the peek.
     */
    public float startPeekRatio = -1;
    public float endPeekRatio = -1;
    /**
     * End position of the running Scroller on the paging axis, recorded on each animated
     * computeScroll frame.
     */
    public int finalScroll = Integer.MIN_VALUE;
    /**
     * Built with a main-looper handler; the listener reads scroller and the other fields only when
     * events arrive, so creating it before the constructor body runs does not touch unset state.
     */
    public final GestureDetector gestureDetector =
            new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDown(MotionEvent event) {
                    // Stops any settle animation so the finger takes over from the current
                    // position, and resets the per-gesture drag state.
                    scroller.abortAnimation();
                    dragDistance = 0;
                    startDrag = true;
                    flinging = false;
                    lastX = downX = event.getX();
                    lastY = downY = event.getY();
                    activePointerId = event.getPointerId(event.getActionIndex());
                    // Returning true makes the detector keep delivering the later scroll and fling
                    // callbacks of this gesture.
                    return true;
                }

                @Override
                public boolean onScroll(
                        MotionEvent event1, MotionEvent event2, float distX, float distY) {
                    // The first scroll callback of a gesture decides whether paging may start; if
                    // onInterceptTouchEvent already set dragging, this check is skipped.
                    if (!dragging) {
                        int pointerIndex = event2.findPointerIndex(activePointerId);
                        if (pointerIndex == -1) {
                            return super.onScroll(event1, event2, distX, distY);
                        }
                        // distX and distY are the previous position minus the current one, so a
                        // finger moving left gives a positive distX, which asks
                        // canPageHorizontally about moving forward.
                        float absX = Math.abs(distX);
                        float absY = Math.abs(distY);
                        // The cast truncates, so a step under one pixel becomes 0 and fails both
                        // direction tests unless paging is infinite; for example distX 0.7 becomes
                        // 0 and no drag starts.
                        if ((isVertical() && absY > absX && canPageVertically((int) distY))
                                || (!isVertical() && absX > absY && canPageHorizontally((int) distX))) {
                            dragging = true;
                            setScrollState(SCROLL_STATE_DRAGGING);
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // When the gesture cannot page, the parent may intercept again, for
                            // example to scroll along the other axis.
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    if (dragging) {
                        int pointerIndex = event2.findPointerIndex(activePointerId);
                        float currentX = event2.getX(pointerIndex);
                        float currentY = event2.getY(pointerIndex);
                        // The distance is measured from lastX/lastY, which onInterceptTouchEvent
                        // may have set one touch slop past the down point, so the first step
                        // excludes the slop.
                        float dx = lastX - currentX;
                        float dy = lastY - currentY;
                        dragDistance += isVertical() ? dy : dx;
                        lastX = currentX;
                        lastY = currentY;
                        // startDrag is set on down and on intercept, so the scroll-start callback
                        // fires on the first moving step of each drag.
                        if (startDrag) {
                            dispatchScrollStart();
                            startDrag = false;
                        }
                        if (isVertical()) {
                            // Adding 0.5 before the int cast rounds positive steps to nearest (2.4
                            // gives 2) but moves negative ones toward zero (-2.4 gives -1); the
                            // fraction is dropped while lastY still advances by the full amount.
                            scrollBy(0, (int) (dy + 0.5));
                        } else {
                            scrollBy((int) (dx + 0.5), 0);
                        }
                    }
                    return dragging;
                }

                @Override
                public boolean onFling(
                        MotionEvent event1, MotionEvent event2, float velX, float velY) {
                    boolean enabled = super.onFling(event1, event2, velX, velY);
                    // Speeds within ±threshold are ignored and return the default result, so
                    // release handling in onTouchEvent decides where the page lands.
                    if (isVertical() ? velY >= -flingThresholdY && velY <= flingThresholdY : velX >= -flingThresholdX && velX <= flingThresholdX) {
                        return enabled;
                    }
                    flinging = true;
                    scroller.abortAnimation();
                    // With no pages laid out there is nothing to fling to.
                    if (getChildCount() < 1) {
                        return super.onFling(event1, event2, velX, velY);
                    }
                    int position;
                    int minDistance;
                    int distanceStart;
                    float velocity = isVertical() ? velY : velX;
                    // low is the on-screen start of the resting slot and high is the current
                    // scroll; getStartEdge(child) - high gives each child's on-screen start in the
                    // same coordinates.
                    int low = getPageStart();
                    int high = getScrollOffset();
                    PageLayoutParams layoutParams =
                            (PageLayoutParams)
                                    findCenterChild().getLayoutParams();
                    position = layoutParams.position;
                    // Negative velocity means the finger moves toward the start, so the content
                    // advances: the target is the nearest child whose on-screen start lies past
                    // the slot. Example: slot at 0, scroll 1300, children at left 1000 and 2000
                    // are on screen at -300 and 700, so it scrolls 700 to reach 2000.
                    if (velocity < 0) {
                        minDistance = Integer.MAX_VALUE;
                        for (int i = 0, l = getChildCount(); i < l; i++) {
                            View child = getChildAt(i);
                            distanceStart = getStartEdge(child) - high;
                            if (distanceStart > low && distanceStart < minDistance) {
                                minDistance = distanceStart;
                            }
                        }
                        // No laid-out child lies ahead of the slot, so the next page is requested
                        // by index and is created during the animation.
                        if (minDistance == Integer.MAX_VALUE) {
                            flingToAdjacentPage(position, true);
                        } else {
                            if (isVertical()) {
                                scroller.startScroll(
                                        0,
                                        high,
                                        0,
                                        minDistance - low,
                                        scrollDuration);
                            } else {
                                scroller.startScroll(
                                        high,
                                        0,
                                        minDistance - low,
                                        0,
                                        scrollDuration);
                            }
                            setScrollState(SCROLL_STATE_SETTLING);
                            invalidate();
                        }
                    } else {
                        // Positive velocity looks for the largest on-screen start before the slot;
                        // in the example above that is -300, so the scroll moves back 300 to 1000.
                        minDistance = Integer.MIN_VALUE;
                        for (int i = 0, l = getChildCount(); i < l; i++) {
                            View child = getChildAt(i);
                            distanceStart = getStartEdge(child) - high;
                            if (distanceStart < low && distanceStart > minDistance) {
                                minDistance = distanceStart;
                            }
                        }
                        if (minDistance == Integer.MIN_VALUE) {
                            flingToAdjacentPage(position, false);
                        } else {
                            if (isVertical()) {
                                scroller.startScroll(
                                        0,
                                        high,
                                        0,
                                        minDistance - low,
                                        scrollDuration);
                            } else {
                                scroller.startScroll(
                                        high,
                                        0,
                                        minDistance - low,
                                        0,
                                        scrollDuration);
                            }
                            setScrollState(SCROLL_STATE_SETTLING);
                            invalidate();
                        }
                    }
                    return super.onFling(event1, event2, velX, velY);
                }
            }, new Handler(Looper.getMainLooper()));

    /**
     * The single-argument super call passes null attributes, so this view takes no XML attributes;
     * all configuration is through the public fields.
     */
    public PagerLayout(Context context) {
        super(context, null);
        float density = getResources().getDisplayMetrics().density;
        scroller = new Scroller(context, new LinearInterpolator());
        flingThresholdY = (int) (600 * density);
        flingThresholdX = (int) (600 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Two density-scaled pixels, the settle distance a new down must exceed to catch a moving
        // page.
        flingThreshold = (int) (2 * density);
        listeners = new ArrayList<>();
    }

    /**
     * When the active pointer lifts, tracking moves to the other pointer at index 1 or 0, and
     * lastX/lastY are reset to it so the next drag step does not jump.
     */
    private void onSecondaryPointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastX = event.getX(newPointerIndex);
            lastY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * Listeners receive the old and the new state before the field changes; setting the current
     * state again notifies no one.
     */
    public final void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        for (PageChangeListener listener : listeners) {
            listener.onScrollStateChanged(scrollState, state);
        }
        scrollState = state;
    }

    /**
     * The old controller is told that every current child is removed before the new one receives
     * layout callbacks for the same children.
     */
    public void setChildController(ChildController controller) {
        if (childController != null) {
            for (int i = getChildCount() - 1; i > -1; i--) {
                View child = getChildAt(i);
                childController.onChildRemoved(child);
            }
        }
        childController = controller;
        dispatchChildLayout();
    }

    /**
     * Children are visited from the last index down; peek pages get no callback, so a controller
     * never sees the partly shown first or last page.
     */
    public final void dispatchChildLayout() {
        if (childController == null) {
            return;
        }
        for (int i = getChildCount() - 1; i > -1; i--) {
            View child = getChildAt(i);
            if (isStartPeekPage(child) || isEndPeekPage(child)) {
                continue;
            }
            if (child != null) {
                // visibleStart is the child's start edge measured from the resting slot: 0 when
                // aligned, negative when it has moved toward the start. Example: padding left 16,
                // pageOffset 0, child left 1016, scrollX 1000 gives 1016 - 1000 - 0 - 16 = 0.
                int visibleStart;
                if (isReversed()) {
                    visibleStart = child.getLeft() - getScrollX() - pageOffset;
                    visibleStart -= getPaddingLeft();
                } else if (isVertical()) {
                    visibleStart = child.getTop() - getScrollY() - pageOffset;
                    visibleStart -= getPaddingTop();
                } else {
                    visibleStart = child.getLeft() - getScrollX() - pageOffset;
                    visibleStart -= getPaddingLeft();
                }
                childController.onChildLayout(this, child, isVertical(), visibleStart);
            }
        }
    }

    /**
     * Fires onPageChanged once per scroll session; scrollNotified blocks repeats until
     * computeScroll reports the settle, and nothing fires before the first settle.
     */
    public final void dispatchScrollStart() {
        if (initialized || scrollNotified) {
            return;
        }
        // The change counts as user-initiated only when touch is enabled and a drag is in
        // progress; programmatic setCurrentPage calls report false.
        boolean scrollActive = touchEnabled && scrollState == SCROLL_STATE_DRAGGING;
        for (PageChangeListener listener : listeners) {
            listener.onPageChanged(currentPage, scrollActive);
        }
        scrollNotified = true;
    }

    /**
     * Without looping, a forward delta needs a later page and a backward delta an earlier one,
     * with the roles swapped in reverse layout. Example: 3 pages, currentPage 2, not reversed:
     * delta 5 gives false and delta -5 gives true; a delta of 0 gives false.
     */
    public final boolean canPageHorizontally(int delta) {
        return !isVertical() && adapter != null && pageCount > 1 && currentPage != -1 && (infinite || (delta > 0 && (reverseLayout ? currentPage > 0 : currentPage < pageCount - 1)) || (delta < 0 && (reverseLayout ? currentPage < pageCount - 1 : currentPage > 0)));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Pages can only be attached through obtainPage, which uses addViewInLayout and so does
        // not reach this method.
        throw new IllegalStateException();
    }

    /**
     * Same rule as canPageHorizontally without the reverse case, since reverse layout only affects
     * the horizontal orientation.
     */
    public final boolean canPageVertically(int delta) {
        return isVertical() && adapter != null && pageCount > 1 && currentPage != -1 && (infinite || (delta > 0 && currentPage < pageCount - 1) || (delta < 0 && currentPage > 0));
    }

    /**
     * Repositions after data, size or layout changes; it is called from onLayout and onSizeChanged
     * while their pending flags are still set.
     */
    public void applyPendingPosition() {
        if (adapter == null || pageCount <= 0) {
            return;
        }
        boolean animate = false;
        boolean pending = pendingSize || pendingData || pendingLayout;
        // With deferUntilIdle set and nothing pending, the current scroll position is kept.
        if (deferUntilIdle && !pending) {
            return;
        }
        // When something is pending, the scroll is reset to minus pageOffset before the target
        // page is chosen, so the move starts from a known origin.
        setPageOffset(pageOffset, pending);
        int pivot;
        // Only a differing targetPage can animate; restoring currentPage after a change jumps
        // there.
        if (targetPage != -1 && targetPage != currentPage) {
            pivot = targetPage;
            animate = smoothScroll;
        } else {
            pivot = currentPage;
        }
        // An out-of-range pivot such as the initial -1 is skipped, leaving the pages where the
        // reset scroll put them.
        if (pivot >= 0 && pivot < pageCount) {
            setCurrentPage(pivot, animate, 1);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The && binds first, so alwaysScrollable reports scrollable even when touch is disabled
        // or no page lies in that direction.
        return touchEnabled && canPageHorizontally(direction) || alwaysScrollable;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return touchEnabled && canPageVertically(direction) || alwaysScrollable;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, only the paging-axis coordinate is copied through scrollTo,
        // which clamps it, lays out pages and notifies listeners; another frame is then posted.
        if (scroller.computeScrollOffset()) {
            finalScroll = isVertical() ? scroller.getFinalY() : scroller.getFinalX();
            int horizontal = getScrollX();
            int vertical = getScrollY();
            int scrollTarget = scroller.getCurrX();
            int scrollTargetY = scroller.getCurrY();
            // True when the vertical offset differs from the animation's current y; the horizontal
            // flag below is the same test along x.
            boolean xScrollAction = isVertical() && vertical != scrollTargetY;
            boolean yScrollAction = !isVertical() && horizontal != scrollTarget;
            if (xScrollAction) {
                scrollTo(horizontal, scrollTargetY);
            } else if (yScrollAction) {
                scrollTo(scrollTarget, vertical);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (getChildCount() > 0 && scrollState != SCROLL_STATE_DRAGGING) {
            PageLayoutParams layoutParams = (PageLayoutParams) findCenterChild().getLayoutParams();
            // The page whose area covers the slot centre becomes current, whether the motion ended
            // by snap, fling or setCurrentPage.
            currentPage = layoutParams.position;
            if (lastPage != currentPage) {
                for (PageChangeListener listener : listeners) {
                    listener.onPageSelected(lastPage, currentPage, initialized);
                }
            }
            // Ends a temporary wrap-around started by setCurrentPage: looping is turned off and
            // the pages are laid out again.
            if (relayoutOnChange && relayoutPending) {
                infinite = false;
                relayoutPending = false;
                super.requestLayout();
            }
            // onPageSettled pairs with the onPageChanged sent by dispatchScrollStart and clears
            // scrollNotified for the next scroll.
            if (!initialized && scrollNotified) {
                for (PageChangeListener listener : listeners) {
                    listener.onPageSettled(currentPage);
                }
                scrollNotified = false;
            }
            // The first settle that finds a page ends the initial state, so onPageSelected reports
            // wasInitialized true only for that first selection.
            if (lastPage == -1 && currentPage != -1) {
                initialized = false;
            }
            lastPage = currentPage;
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    public boolean hasStartPeekPage() {
        // A start peek page needs two pages when the end peek is off (negative ratio) and three
        // otherwise, so that the peeked pages never cover all the pages.
        return !infinite && !initialized && boundaryCheck && startPeekRatio > 0 && startPeekRatio < 1 && adapter != null && (endPeekRatio < 0 ? pageCount >= 2 : pageCount >= 3) && !pendingLayout && !pendingSize && !pendingData;
    }

    public boolean hasEndPeekPage() {
        return !infinite && !initialized && boundaryCheck && endPeekRatio > 0 && endPeekRatio < 1 && adapter != null && (startPeekRatio < 0 ? pageCount >= 2 : pageCount >= 3) && !pendingLayout && !pendingSize && !pendingData;
    }

    /**
     * updateContent true moves to the page ahead (next index, or previous in reverse layout),
     * false to the page behind; indices wrap only when infinite. Example, not reversed, 5 pages,
     * position 4: infinite gives 0, otherwise 5, which setCurrentPage clamps to 4 and then
     * ignores.
     */
    public final void flingToAdjacentPage(int offset, boolean updateContent) {
        int pageIndex = offset;
        if (updateContent) {
            int newPageIndex;
            if (isReversed()) {
                int manipulatedPageIndex;
                if (infinite && pageIndex - 1 < 0) {
                    manipulatedPageIndex = pageCount;
                } else {
                    manipulatedPageIndex = pageIndex;
                }
                newPageIndex = manipulatedPageIndex - 1;
            } else {
                if (!infinite || pageIndex + 1 < pageCount) {
                    newPageIndex = pageIndex + 1;
                } else {
                    newPageIndex = 0;
                }
            }
            // The last argument tells setCurrentPage which way to wrap: 1 when the target is the
            // next index, 0 when it is the previous one.
            setCurrentPage(newPageIndex, true, !isReversed() ? 1 : 0);
        } else {
            if (isReversed()) {
                if (!(!infinite || pageIndex + 1 < pageCount)) {
                    pageIndex = 0;
                } else {
                    pageIndex++;
                }
            } else {
                // Backward from page 0 while looping: pageCount minus 1 wraps to the last page.
                // Without looping it becomes -1, which setCurrentPage clamps to 0.
                if (infinite && pageIndex - 1 < 0) {
                    pageIndex = pageCount;
                }
                pageIndex--;
            }
            setCurrentPage(pageIndex, true, isReversed() ? 1 : 0);
        }
    }

    public final int getStartEdge(View view) {
        return isVertical() ? view.getTop() : view.getLeft();
    }

    /**
     * An existing child with that position is reused; otherwise the view comes from the adapter's
     * owner page list, so adapter must be a PageAdapter here.
     */
    public final View obtainPage(int position) {
        for (int i = getChildCount() - 1; i > -1; i--) {
            View child = getChildAt(i);
            if (((PageLayoutParams) child.getLayoutParams()).position == position) {
                return child;
            }
        }
        View child = ((PageAdapter) adapter).owner.pages.get(position);
        PageLayoutParams layoutParams = new PageLayoutParams();
        layoutParams.position = position;
        // Inserting at index 0 with layout requests suppressed keeps the layoutPages pass that
        // called this from triggering another layout; the new view is measured at once so it can
        // be placed in the same pass.
        addViewInLayout(child, 0, layoutParams, true);
        measurePage(child);
        return child;
    }

    public int getPageSize() {
        if (cachedPageSize > 0) {
            return cachedPageSize;
        }
        // Content size along the paging axis, for example width 1080 with 16 px padding on each
        // side gives 1048.
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Finds the child covering the slot centre, in on-screen coordinates. Example: page 1000, gap
     * 20, slot start 0, so the centre is 500; at scroll 1510 a child at left 1020 spans -490..510
     * and is returned.
     */
    public final View findCenterChild() {
        int min = getPageStart();
        int mid = getPageSize() / 2 + min;
        int high = getScrollOffset();
        for (int i = 0, l = getChildCount(); i < l; i++) {
            View child = getChildAt(i);
            int base = getStartEdge(child) - high;
            int point = getEndEdge(child) - high;
            // The gap counts as part of the page on the side the drag came from: dragging forward
            // extends each page's end by the gap, dragging backward extends its start.
            if (dragDistance > 0) {
                point += pageGap;
            } else if (dragDistance < 0) {
                base -= pageGap;
            }
            if (base <= mid && point >= mid) {
                return child;
            }
        }
        // If no child covers the centre, the child at index 0 is returned, which is the page
        // obtainPage inserted most recently.
        return getChildAt(0);
    }

    public final int getEndEdge(View view) {
        return isVertical() ? view.getBottom() : view.getRight();
    }

    /**
     * On-screen start of the resting slot; in reverse layout the slot is aligned to the right, so
     * its start is the width plus the start padding and offset minus one page size.
     */
    public final int getPageStart() {
        if (isVertical()) {
            return getPaddingTop() + pageOffset;
        } else if (isReversed()) {
            int base = getPaddingLeft() + pageOffset;
            return getWidth() + base - getPageSize();
        }
        return getPaddingLeft() + pageOffset;
    }

    public final int getScrollOffset() {
        return isVertical() ? getScrollY() : getScrollX();
    }

    /**
     * Only position 0 can be the start peek page and only the last position the end peek page, and
     * only while the matching peek is active.
     */
    public final boolean isStartPeekPage(View view) {
        return hasStartPeekPage() && ((PageLayoutParams) view.getLayoutParams()).position == 0;
    }

    public final boolean isEndPeekPage(View view) {
        return hasEndPeekPage() && ((PageLayoutParams) view.getLayoutParams()).position == pageCount - 1;
    }

    /**
     * Returns to idle and stops any animation so that no scroll continues while detached.
     */
    @Override
    public void onDetachedFromWindow() {
        setScrollState(SCROLL_STATE_IDLE);
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With touch disabled, no drag is ever intercepted and children get the whole gesture.
        if (!touchEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerIndex = event.getActionIndex();
        // The end of a gesture clears all drag state and never intercepts, so the next gesture
        // starts fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            activePointerId = INVALID_POINTER;
            dragging = false;
            dragRejected = false;
            flinging = false;
            startDrag = false;
            dragDistance = 0;
            return false;
        }
        // Once a gesture is decided it stays decided: a drag keeps intercepting and a rejected
        // gesture stays with the children.
        if (action != MotionEvent.ACTION_DOWN) {
            if (dragging) {
                return true;
            }
            if (dragRejected) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                {
                    onSecondaryPointerUp(event);
                    break;
                }
            // A new finger becomes the active pointer, and both its down and last positions
            // restart there so slop is measured from it.
            case MotionEvent.ACTION_POINTER_DOWN:
                {
                    activePointerId = event.getPointerId(pointerIndex);
                    lastX = downX = event.getX(pointerIndex);
                    lastY = downY = event.getY(pointerIndex);
                    break;
                }
            case MotionEvent.ACTION_DOWN:
                {
                    lastX = downX = event.getX();
                    lastY = downY = event.getY();
                    activePointerId = event.getPointerId(pointerIndex);
                    dragging = false;
                    dragRejected = false;
                    startDrag = false;
                    flinging = false;
                    dragDistance = 0;
                    // Updates the Scroller's current value so the remaining distance reflects this
                    // moment, not the last drawn frame.
                    scroller.computeScrollOffset();
                    int distance = isVertical() ? scroller.getFinalY() - scroller.getCurrY() : scroller.getFinalX() - scroller.getCurrX();
                    if (interceptOnDown) {
                        requestParentDisallowIntercept(true);
                    }
                    // A page still more than flingThreshold from its target is caught by the touch
                    // and the drag starts on the down. Example: density 2 gives a 4 px threshold,
                    // so a page 3 px from rest finishes its settle.
                    boolean escalate = scrollState == SCROLL_STATE_SETTLING && Math.abs(distance) > flingThreshold;
                    if (escalate) {
                        scroller.abortAnimation();
                        requestParentDisallowIntercept(true);
                        setScrollState(SCROLL_STATE_DRAGGING);
                        dragging = true;
                    }
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                {
                    // A move without a tracked pointer, for example after UP or CANCEL reset it,
                    // cannot be measured.
                    if (activePointerId == INVALID_POINTER) {
                        break;
                    }
                    pointerIndex = event.findPointerIndex(activePointerId);
                    float currentX = event.getX(pointerIndex);
                    float currentY = event.getY(pointerIndex);
                    // Before a drag starts, lastX/lastY still equal downX/downY, so dx and dy here
                    // are the full travel along the paging axis.
                    float dx = currentX - lastX;
                    float dy = currentY - lastY;
                    float totalDx = currentX - downX;
                    float totalDy = currentY - downY;
                    if (isVertical()) {
                        // Intercepts once axis travel passes the touch slop and exceeds half the
                        // cross-axis travel; it is tested before rejection, so a gesture passing
                        // both tests is intercepted.
                        boolean intercept =
                                Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(totalDx) * 0.5f;
                        // Rejection compares the absolute cross-axis travel from the down point
                        // against touchSlop. Once rejected, the rest of
                        // the gesture goes to children.
                        boolean reject = Math.abs(totalDx) > touchSlop;
                        if (intercept) {
                            requestParentDisallowIntercept(true);
                            setScrollState(SCROLL_STATE_DRAGGING);
                            dragging = true;
                            startDrag = true;
                            // The drag origin is moved one slop toward the finger so content
                            // starts moving from where the finger crossed the slop. Example: slop
                            // 16, downY 100, finger at 130: lastY becomes 116.
                            lastY = dy > 0 ? downY + touchSlop : downY - touchSlop;
                            lastX = currentX;
                        } else if (reject) {
                            dragRejected = true;
                        }
                    } else {
                        boolean intercept =
                                Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(totalDy) * 0.5f;
                        // Horizontal mirror of the vertical rule: vertical travel beyond the slop
                        // hands the gesture to children.
                        boolean reject = Math.abs(totalDy) > touchSlop;
                        if (intercept) {
                            requestParentDisallowIntercept(true);
                            setScrollState(SCROLL_STATE_DRAGGING);
                            dragging = true;
                            startDrag = true;
                            lastX = dx > 0 ? downX + touchSlop : downX - touchSlop;
                            lastY = currentY;
                        } else if (reject) {
                            dragRejected = true;
                        }
                    }
                }
        }
        return dragging;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is measured again first, so page sizes follow any size change before they
        // are placed.
        for (int i = getChildCount() - 1; i > -1; i--) {
            View child = getChildAt(i);
            measurePage(child);
        }
        // The pending flags are cleared only after applyPendingPosition, so peek pages stay
        // disabled during that repositioning.
        if (pendingLayout || pendingSize || pendingData) {
            applyPendingPosition();
            pendingLayout = false;
            pendingSize = false;
            pendingData = false;
        } else {
            // Without pending changes, pages are placed around the current scroll offset.
            layoutPages();
        }
    }

    @Override
    public void onMeasure(int widthSpecs, int heightSpecs) {
        // Takes whatever size the parent allows; with an UNSPECIFIED spec the default of 0
        // applies, so the pager collapses to zero along that axis.
        setMeasuredDimension(getDefaultSize(0, widthSpecs), getDefaultSize(0, heightSpecs));
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Size and data changes are applied as soon as the size is known; pendingLayout waits for
        // onLayout, which runs after this.
        if (pendingSize || pendingData) {
            applyPendingPosition();
            pendingSize = false;
            pendingData = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerIndex = event.getActionIndex();
        // Pointer bookkeeping runs here as well because, once a drag is intercepted, later events
        // skip onInterceptTouchEvent.
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                {
                    onSecondaryPointerUp(event);
                    break;
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                {
                    // Unlike the intercept path, only lastX/lastY are reset here, since a drag is
                    // already in progress.
                    activePointerId = event.getPointerId(pointerIndex);
                    lastX = event.getX(pointerIndex);
                    lastY = event.getY(pointerIndex);
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                {
                    activePointerId = INVALID_POINTER;
                    // The release snaps to the nearest page unless flinging is set; the detector
                    // sees this same event afterwards, and a fling it detects aborts that snap and
                    // starts its own scroll.
                    if (!flinging) {
                        snapToPage();
                    }
                    break;
                }
        }
        // With touch disabled the detector never sees events, so no drag, scroll or fling
        // callbacks run.
        return touchEnabled ? gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public final boolean isReversed() {
        return reverseLayout && orientation == HORIZONTAL;
    }

    public boolean isVertical() {
        return orientation == VERTICAL;
    }

    /**
     * The paging axis is always measured exactly at the page size; the cross axis follows the
     * page's layout params: a fixed size is exact, MATCH_PARENT is exact to the available space,
     * WRAP_CONTENT is at most that space, and any other negative value gives 0.
     */
    public final void measurePage(View child) {
        int width;
        int height;
        if (isVertical()) {
            int spec = 0;
            PageLayoutParams layoutParams = (PageLayoutParams) child.getLayoutParams();
            if (layoutParams.width >= 0) {
                spec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
            } else {
                int availableWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
                spec =
                        layoutParams.width == LayoutParams.MATCH_PARENT
                                ? MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)
                                : layoutParams.width == LayoutParams.WRAP_CONTENT
                                ? MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            }
            width = spec;
            height = MeasureSpec.makeMeasureSpec(getPageSize(), MeasureSpec.EXACTLY);
        } else {
            width = MeasureSpec.makeMeasureSpec(getPageSize(), MeasureSpec.EXACTLY);
            int spec = 0;
            PageLayoutParams layoutParams = (PageLayoutParams) child.getLayoutParams();
            if (layoutParams.height >= 0) {
                spec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                int availableHeight = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
                spec =
                        layoutParams.height == LayoutParams.MATCH_PARENT
                                ? MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY)
                                : layoutParams.height == LayoutParams.WRAP_CONTENT
                                ? MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            }
            height = spec;
        }
        child.measure(width, height);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    /**
     * The controller is told about every recycled page; only when reset is false is the view
     * detached as well.
     */
    public final void recyclePage(View view, boolean reset) {
        if (childController != null) {
            childController.onChildRemoved(view);
        }
        if (!reset) {
            removeView(view);
            int position = ((PageLayoutParams) view.getLayoutParams()).position;
            Objects.requireNonNull((PageAdapter) adapter);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // pageSpan is one page plus its gap and pageSpanTotal covers every page; these and the
        // start padding decide whether the cached bounds are still valid.
        int pageSpan = getPageSize() + pageGap;
        int pageSpanTotal = pageCount * pageSpan;
        int pageOffsetSet = (isVertical() ? getPaddingTop() : getPaddingLeft()) + pageOffset;
        // Scroll bounds are recomputed whenever the page geometry changes.
        boolean hasScrollChanged =
                (minScroll == Integer.MIN_VALUE && maxScroll == Integer.MAX_VALUE)
                        || lastPageSize != pageSpan
                        || lastPageSpan != pageSpanTotal
                        || lastPaddingStart != pageOffsetSet;
        lastPageSize = pageSpan;
        lastPageSpan = pageSpanTotal;
        lastPaddingStart = pageOffsetSet;
        // Forward bounds put page 0 at the slot at minScroll and the last page at maxScroll.
        // Example: span 1000, 3 pages, no padding or offset: 0 to 2000. Reverse layout extends
        // toward negative scroll: -2000 to 0.
        if (hasScrollChanged) {
            if (isReversed()) {
                int paddingEnd = getPaddingRight() - pageOffset;
                minScroll = paddingEnd + (pageSpan * -(pageCount - 1));
                maxScroll = paddingEnd;
            } else {
                int paddingStart = (isVertical() ? getPaddingTop() : getPaddingLeft()) + pageOffset;
                minScroll = -paddingStart;
                maxScroll = pageSpan * (pageCount - 1) - paddingStart;
            }
        }
        // Without looping, peek ratios pull the limits inward so the first or last page stays
        // partly hidden. Example: span 1000, startPeekRatio 0.25 raises the minimum from 0 to 250.
        if (!infinite) {
            int effectiveMinScroll = minScroll;
            int effectiveMaxScroll = maxScroll;
            if (isVertical()) {
                if (hasStartPeekPage()) {
                    effectiveMinScroll = (int) (minScroll + pageSpan * startPeekRatio);
                }
                if (hasEndPeekPage()) {
                    effectiveMaxScroll = (int) (maxScroll - pageSpan * endPeekRatio);
                }
                // The edge flags use the requested value before clamping, so asking to go past the
                // peek limit counts as reaching it.
                atStart = hasStartPeekPage() && y <= effectiveMinScroll;
                atEnd = hasEndPeekPage() && y >= effectiveMaxScroll;
                y = Math.min(Math.max(y, effectiveMinScroll), effectiveMaxScroll);
            } else {
                if (hasStartPeekPage()) {
                    // In reverse layout page 0 lies at the high-scroll end, so the start peek
                    // lowers the maximum and the end peek raises the minimum.
                    if (reverseLayout) {
                        effectiveMaxScroll =
                                (int) (maxScroll - pageSpan * startPeekRatio);
                    } else {
                        effectiveMinScroll =
                                (int) (minScroll + pageSpan * startPeekRatio);
                    }
                }
                if (hasEndPeekPage()) {
                    if (reverseLayout) {
                        effectiveMinScroll =
                                (int) (minScroll + pageSpan * endPeekRatio);
                    } else {
                        effectiveMaxScroll =
                                (int) (maxScroll - pageSpan * endPeekRatio);
                    }
                }
                atStart =
                        hasStartPeekPage()
                                && (reverseLayout ? x >= effectiveMaxScroll : x <= effectiveMinScroll);
                atEnd =
                        hasEndPeekPage()
                                && (reverseLayout ? x <= effectiveMinScroll : x >= effectiveMaxScroll);
                x = Math.min(Math.max(x, effectiveMinScroll), effectiveMaxScroll);
            }
        }
        // The clamped value is applied here; everything after this point reads the new offset.
        super.scrollTo(x, y);
        int total = getPageSize() + pageGap;
        int totalDistance = pageCount * total;
        // When looping, the bounds become the window of the current cycle around the offset, used
        // by layoutPages. Example, forward: span 1000, 3 pages, no padding, offset 3600: 3600 +
        // 500 = 4100, factor 1, so minScroll 3000 and maxScroll 5000.
        if (infinite && totalDistance > 0 && total > 0) {
            int position = getScrollOffset();
            int finalMin;
            int finalMax;
            if (isReversed()) {
                int paddingEnd = getPaddingRight() - pageOffset;
                // Reverse cycles are shifted by half a span the other way, and negative values are
                // handled with absolute division so the window still covers the offset.
                int diff = position - total / 2;
                if (diff >= 0) {
                    int factor = diff / totalDistance;
                    finalMin = total + paddingEnd + factor * totalDistance;
                    finalMax = paddingEnd + (factor + 1) * totalDistance;
                } else {
                    finalMin =
                            total
                                    + paddingEnd
                                    - (Math.abs(diff) / totalDistance + 1) * totalDistance;
                    finalMax = paddingEnd - (Math.abs(diff) / totalDistance) * totalDistance;
                }
            } else {
                int paddingStart = (isVertical() ? getPaddingTop() : getPaddingLeft()) + pageOffset;
                int distance = position + total / 2;
                if (distance >= 0) {
                    int factor = distance / totalDistance;
                    finalMin = factor * totalDistance - paddingStart;
                    finalMax = (factor + 1) * totalDistance - (total + paddingStart);
                } else {
                    finalMin =
                            -(Math.abs(distance) / totalDistance + 1) * totalDistance
                                    - paddingStart;
                    finalMax =
                            -(Math.abs(distance) / totalDistance) * totalDistance
                                    - (total + paddingStart);
                }
            }
            // These cycle bounds remain after looping is turned off until the geometry changes, so
            // the non-looping layout and clamp then use that cycle's range.
            minScroll = finalMin;
            maxScroll = finalMax;
        }
        // Pages are placed for every scroll change, including each animation frame.
        layoutPages();
        if (!initialized && scrollNotified) {
            boolean isUser = touchEnabled && scrollState == SCROLL_STATE_DRAGGING;
            for (PageChangeListener listener : listeners) {
                listener.onScrolled(currentPage, isUser, getScrollX(), getScrollY());
            }
        }
        if (!infinite) {
            // Reaching a peek limit snaps straight back to the neighbouring full page;
            // onEdgeReached fires only on the first call that arrives at the edge.
            if (atStart || atEnd) {
                snapToPage();
                if (!boundaryReached) {
                    boolean start = atStart;
                    boolean end = atEnd;
                    if (!initialized && scrollNotified) {
                        for (PageChangeListener listener : listeners) {
                            listener.onEdgeReached(start, end);
                        }
                    }
                }
            }
            // Stored for the next call so a drag that stays at the edge does not fire
            // onEdgeReached again.
            boundaryReached = atStart || atEnd;
            atStart = false;
            atEnd = false;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Old start paddings are read before the change so the scroll can shift by the difference;
        // for example, raising padding left from 0 to 10 scrolls by -10.
        int horizontalOffset = getPaddingLeft();
        int verticalOffset = getPaddingTop();
        super.setPadding(left, top, right, bottom);
        if (isVertical()) {
            scrollBy(0, verticalOffset - top);
        } else {
            scrollBy(horizontalOffset - left, 0);
        }
    }

    /**
     * left and right are positions along the paging axis; the cross axis is placed at the start
     * padding with the child's measured size.
     */
    public final void layoutPage(View view, int left, int right) {
        int top;
        int bottom;
        if (isVertical()) {
            // In vertical mode the given range is the page's top and bottom.
            top = left;
            bottom = right;
            left = getPaddingLeft();
            right = left + view.getMeasuredWidth();
        } else {
            top = getPaddingTop();
            bottom = top + view.getMeasuredHeight();
        }
        view.layout(left, top, right, bottom);
    }

    // Lays out the pages around the current scroll offset, creating missing ones and recycling the rest.
    public final void layoutPages() {
        // Nothing is laid out with no pages or a zero page size, and the span check keeps the
        // division below from dividing by zero.
        if (pageCount < 1) {
            return;
        }
        int pageSize = getPageSize();
        if (pageSize <= 0) {
            return;
        }
        int scrollValue = getScrollOffset();
        int pagePlusDivider = pageGap + pageSize;
        if (pagePlusDivider <= 0) {
            return;
        }
        // pageIndex and absoluteOffset split the scroll into whole spans and a remainder; both
        // truncate toward zero, so negative offsets need the corrections below.
        int pageIndex = scrollValue / pagePlusDivider;
        int absoluteOffset = scrollValue % pagePlusDivider;
        int logicalIndex = 0;
        int pageEnd;
        int pageStart;
        // Reverse layout walks right to left from pageEnd, and pageStart is derived per page in
        // the loop.
        if (isReversed()) {
            if (!infinite) {
                // Picks the first index whose right-edge threshold exceeds the scroll and places
                // its right edge at pageEnd, keeping index 0 when none does.
                int compareValue = getPaddingRight() - pageOffset;
                for (int i = 0; i < pageCount - 1; i++) {
                    int maxOffset = maxScroll - compareValue;
                    int limit = getWidth() + maxOffset;
                    int threshold = limit - ((i + 1) * pagePlusDivider);
                    if (scrollValue < threshold) {
                        logicalIndex = i;
                        break;
                    }
                }
                pageEnd = getWidth() + (maxScroll - compareValue) - pagePlusDivider * logicalIndex;
            } else {
                // Looping reverse layout: the index counts down from pageCount as the scroll
                // grows, and pageEnd is the right edge of the first page to draw.
                if (scrollValue > 0) {
                    if (absoluteOffset != 0) {
                        pageIndex += 1;
                    } else {
                        pageIndex %= pageCount;
                    }
                    pageEnd = getWidth() + scrollValue - absoluteOffset + (absoluteOffset == 0 ? 0 : pageGap + pageSize);
                } else {
                    pageEnd = getWidth() + scrollValue - absoluteOffset;
                }
                int i = (pageCount - pageIndex) % pageCount;
                if (i < 0) {
                    i = i + pageCount;
                }
                logicalIndex = i;
            }
            pageStart = 0;
        } else {
            // Forward, non-looping: the index advances while the scroll reaches the next page's
            // start, measured from minScroll plus start padding (0 with the usual bounds).
            // Example: span 1000, scroll 1500 gives index 1 and pageStart 1000.
            if (!infinite) {
                int compareValue = (isVertical() ? getPaddingTop() : getPaddingLeft()) + pageOffset;
                int start = minScroll + compareValue;
                while (true) {
                    if (logicalIndex < pageCount) {
                        int next = logicalIndex + 1;
                        if (scrollValue >= next * pagePlusDivider + start) {
                            logicalIndex = next;
                            continue;
                        }
                    } else {
                        logicalIndex = 0;
                    }
                    pageStart = pagePlusDivider * logicalIndex + start;
                    break;
                }
            } else if (scrollValue < 0) {
                // Looping with negative scroll: truncation toward zero is corrected one step down.
                // Example: span 1000, gap 0, 3 pages, scroll -1500: pageIndex -2, logical index 1,
                // pageStart -2000, so page 1 covers -2000..-1000.
                if (absoluteOffset != 0) {
                    pageIndex -= 1;
                }
                int i = (pageIndex % pageCount + pageCount) % pageCount;
                pageStart = scrollValue - (absoluteOffset == 0 ? -pageGap : pageSize) - absoluteOffset - pageGap;
                logicalIndex = i;
            } else {
                // Looping with positive scroll: for example span 1000, 3 pages, scroll 3500 gives
                // page 0 starting at 3000.
                logicalIndex = pageIndex % pageCount;
                pageStart = scrollValue - absoluteOffset;
            }
            pageEnd = 0;
        }
        // Far edge of the visible area in scroll coordinates, less one gap; placing stops once a
        // page reaches it.
        int breakPoint;
        if (isVertical()) {
            breakPoint = Math.max(0, getHeight() - getPaddingBottom() - pageGap) + scrollValue;
        } else {
            breakPoint = Math.max(0, getWidth() - getPaddingRight() - pageGap) + scrollValue;
        }
        List<View> toRemove = new ArrayList<>();
        List<View> removeList = toRemove;
        if (!pendingReset) {
            int childCount = getChildCount();
            // Starts with every current child; each page that is placed is taken out, and whatever
            // remains is off screen and recycled.
            List<View> skip = new LinkedList<>();
            for (int i = 0; i < childCount; i++) {
                skip.add(getChildAt(i));
            }
            while (true) {
                // Pages are placed one after another from the first visible one until the visible
                // range is covered, stopping at the last page unless pages loop, in which case the
                // index wraps with modulo.
                View materialized = obtainPage(logicalIndex);
                skip.remove(materialized);
                if (isReversed()) {
                    pageStart = pageEnd - pageSize;
                } else {
                    pageEnd = pageStart + pageSize;
                }
                layoutPage(materialized, pageStart, pageEnd);
                // Controllers get a layout pass after each placed page, so they see positions that
                // change during this loop.
                dispatchChildLayout();
                if (isReversed()) {
                    if (pageStart <= scrollValue) {
                        break;
                    }
                    pageEnd = pageStart - pageGap;
                } else {
                    if (pageEnd >= breakPoint) {
                        break;
                    }
                    pageStart = pageGap + pageEnd;
                }
                logicalIndex++;
                if (logicalIndex >= pageCount && !infinite) {
                    break;
                }
                logicalIndex %= pageCount;
            }
            removeList = skip;
        } else {
            // Reset branch: every page is placed, those before the first visible one stepping
            // backwards and the rest forwards, and off-screen pages go to toRemove, which
            // recyclePage keeps attached because pendingReset is passed as reset.
            if (!infinite) {
                int start = pageStart;
                int right = pageEnd;
                for (int position = logicalIndex - 1; position >= 0; position--) {
                    View child = obtainPage(position);
                    if (isReversed()) {
                        start = right + pageGap;
                        right = start + pageSize;
                    } else {
                        right = start - pageGap;
                        start = right - pageSize;
                    }
                    if ((isReversed() && start - pageGap >= breakPoint)
                            || (!isReversed() && pageGap + right <= scrollValue)) {
                        toRemove.add(child);
                    }
                    layoutPage(child, start, right);
                }
                for (; logicalIndex < pageCount; logicalIndex++) {
                    View child = obtainPage(logicalIndex);
                    if (isReversed()) {
                        pageStart = pageEnd - pageSize;
                    } else {
                        pageEnd = pageStart + pageSize;
                    }
                    if ((isReversed() && pageEnd <= scrollValue) || (!isReversed() && pageStart >= breakPoint)) {
                        toRemove.add(child);
                    }
                    layoutPage(child, pageStart, pageEnd);
                    if (isReversed()) {
                        pageEnd = pageStart - pageGap;
                    } else {
                        pageStart = pageGap + pageEnd;
                    }
                }
            } else {
                // Looping reset: one full cycle starting at the first visible page, each page
                // after the previous one.
                int position = logicalIndex;
                do {
                    View child = obtainPage(position);
                    if (isReversed()) {
                        pageStart = pageEnd - pageSize;
                    } else {
                        pageEnd = pageStart + pageSize;
                    }
                    if ((isReversed() && pageEnd <= scrollValue) || (!isReversed() && pageStart >= breakPoint)) {
                        toRemove.add(child);
                    }
                    layoutPage(child, pageStart, pageEnd);
                    if (isReversed()) {
                        pageEnd = pageStart - pageGap;
                    } else {
                        pageStart = pageGap + pageEnd;
                    }
                    position++;
                    position %= pageCount;
                } while (position != logicalIndex);
            }
            dispatchChildLayout();
        }
        // pendingReset decides whether recycled views are detached or only reported to the
        // controller.
        for (View view : removeList) {
            recyclePage(view, pendingReset);
        }
    }

    public final void requestParentDisallowIntercept(boolean intercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(intercept);
        }
    }

    /**
     * Moves the centred page into the slot. A peek page is never left as the rest position: the
     * animation moves on to its neighbour instead.
     */
    public final void snapToPage() {
        if (getChildCount() < 1) {
            return;
        }
        View view = findCenterChild();
        int scrollValue = getScrollOffset();
        int offsetStart = getStartEdge(view) - scrollValue;
        int offsetEnd = getEndEdge(view) - scrollValue;
        // From the start peek page, the next page's start (this page's end plus the gap) is moved
        // to the slot start; in reverse layout the page to its left is aligned to the slot end
        // instead.
        if (isStartPeekPage(view)) {
            int scroll = getPageStart();
            if (isVertical()) {
                scroller.startScroll(
                        0,
                        scrollValue,
                        0,
                        offsetEnd + pageGap - scroll,
                        settleDuration);
            } else if (reverseLayout) {
                scroll = getPageStart();
                scroller.startScroll(
                        scrollValue,
                        0,
                        offsetStart - pageGap - (scroll + getPageSize()),
                        0,
                        settleDuration);
            } else {
                scroller.startScroll(
                        scrollValue,
                        0,
                        offsetEnd + pageGap - scroll,
                        0,
                        settleDuration);
            }
        } else if (isEndPeekPage(view)) {
            // From the end peek page, the previous page's end (this page's start minus the gap) is
            // moved to the slot end; in reverse layout its right neighbour is aligned to the slot
            // start.
            int scroll = getPageStart();
            if (isVertical()) {
                scroller.startScroll(
                        0,
                        scrollValue,
                        0,
                        offsetStart - pageGap - (scroll + getPageSize()),
                        settleDuration);
            } else if (reverseLayout) {
                scroll = getPageStart();
                scroller.startScroll(
                        scrollValue,
                        0,
                        offsetEnd + pageGap - scroll,
                        0,
                        settleDuration);
            } else {
                scroller.startScroll(
                        scrollValue,
                        0,
                        offsetStart - pageGap - (scroll + getPageSize()),
                        0,
                        settleDuration);
            }
        } else {
            // Ordinary pages are centred. Example: slot 0..1000, page on screen at -300..700:
            // centre 200 minus pivot 500 scrolls by -300 to align it.
            int scrollStart = getPageStart();
            int scrollPivot = scrollStart + getPageSize() / 2;
            int center = (offsetStart + offsetEnd) / 2;
            if (isVertical()) {
                scroller.startScroll(
                        0, scrollValue, 0, center - scrollPivot, scrollDuration);
            } else {
                scroller.startScroll(
                        scrollValue, 0, center - scrollPivot, 0, scrollDuration);
            }
        }
        // SETTLING lets computeScroll treat the finished animation as a settle and report the
        // page.
        setScrollState(SCROLL_STATE_SETTLING);
        invalidate();
    }

    // infiniteDirection: 1 wraps forward, 0 wraps backward when pages loop.
    public void setCurrentPage(int index, boolean smoothScroll, int infiniteDirection) {
        // The index is clamped to the page range, and a request for the already centred page does
        // nothing, including after clamping.
        if (pageCount < 1 || getChildCount() < 1) {
            return;
        }
        index = MathUtils.clamp(index, 0, pageCount - 1);
        View view = findCenterChild();
        int position = ((PageLayoutParams) view.getLayoutParams()).position;
        if (position == index) {
            return;
        }
        int pageSize = getPageSize();
        int scroll = getScrollOffset();
        int start = getPageStart();
        int pivot = start + pageSize / 2;
        // dest - pivot is the offset that aligns the centred page; each index step adds one span.
        // Example: page 1000, gap 0, aligned page 1, index 3: 0 + 2000, so the scroll moves 2000.
        int center = (getStartEdge(view) + getEndEdge(view)) / 2;
        int dest = center - scroll;
        int generalDelta = pageSize + pageGap;
        int delta =  (index - position) * generalDelta;
        // Direction 1 moves forward past the end and 0 backward past the start. Example, 5 pages
        // at position 4, direction 1, index 0: the corrected index is 5 and delta is one span;
        // other direction values keep the direct delta.
        if (infinite || relayoutOnChange) {
            int correctIndex = index;
            if (infiniteDirection == 1) {
                correctIndex = index <= position ? index + pageCount : index;
                delta = (correctIndex - position) * generalDelta;
            } else if (infiniteDirection == 0) {
                correctIndex = index > position ? index - pageCount : index;
                delta = (correctIndex - position) * generalDelta;
            }
            // Looping is turned on only when the move has to wrap, and relayoutPending makes
            // computeScroll turn it off once the animation ends.
            if (!infinite) {
                relayoutPending = true;
                infinite =
                        (infiniteDirection == 1 && index < position)
                                || (infiniteDirection == 0 && index > position);
            }
        }
        dispatchScrollStart();
        // In reverse layout higher indices lie to the left, so the delta is subtracted.
        if (isReversed()) {
            scroller.startScroll(
                    scroll,
                    0,
                    dest - pivot - delta,
                    0,
                    smoothScroll ? scrollDuration : 0);
        } else if (isVertical()) {
            scroller.startScroll(
                    0,
                    scroll,
                    0,
                    dest - pivot + delta,
                    smoothScroll ? scrollDuration : 0);
        } else {
            // With smoothScroll false the duration is 0, so the page jumps on the next
            // computeScroll.
            scroller.startScroll(
                    scroll,
                    0,
                    dest - pivot + delta,
                    0,
                    smoothScroll ? scrollDuration : 0);
        }
        setScrollState(SCROLL_STATE_SETTLING);
        invalidate();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        // Without relayoutOnChange the new mode takes effect at the next scroll or layout.
        if (!relayoutOnChange) {
            return;
        }
        if (adapter != null && pageCount > 1 && currentPage != -1) {
            super.requestLayout();
        }
    }

    /**
     * The offset shifts the slot used by bounds and layout; when forced, the scroll is reset to
     * minus the offset, which is the minimum bound when there is no start padding.
     */
    public void setPageOffset(int offset, boolean forceOffset) {
        pageOffset = offset;
        if (!forceOffset) {
            return;
        }
        if (isVertical()) {
            scrollTo(0, -offset);
        } else {
            scrollTo(-offset, 0);
        }
    }

    /**
     * Receives placement of every visible non-peek page and removal of every recycled one.
     */
    public interface ChildController {
        /**
         * currentPosition is the visibleStart computed in dispatchChildLayout: 0 when the page
         * sits in the slot.
         */
        void onChildLayout(PagerLayout layout, View view, boolean vertical, int currentPosition);

        void onChildRemoved(View view);
    }

    public interface PageChangeListener {
        /**
         * Fired once when a scroll reaches a peek limit, with flags for which edge.
         */
        void onEdgeReached(boolean atStart, boolean atEnd);

        /**
         * Fired at the start of a scroll session, before any onScrolled.
         */
        void onPageChanged(int currentPage, boolean userInitiated);

        /**
         * Fired when the settled page differs from the last one; previousPage is -1 the first
         * time.
         */
        void onPageSelected(int previousPage, int newPage, boolean wasInitialized);

        void onPageSettled(int currentPage);

        /**
         * Receives the old and new state constants.
         */
        void onScrollStateChanged(int previousState, int preparingState);

        /**
         * Fired for each scroll change between onPageChanged and onPageSettled, with the raw
         * scroll offsets.
         */
        void onScrolled(int currentPage, boolean userInitiated, float x, float y);
    }

    /**
     * obtainPage casts the adapter to PageAdapter, so an adapter of any other type fails there.
     */
    public interface PageSource {

    }

    public static class PageLayoutParams extends ViewGroup.LayoutParams {
        /**
         * Adapter index of the page, set by obtainPage and used to identify pages in layout,
         * snapping and callbacks.
         */
        public int position;

        public PageLayoutParams() {
            // MATCH_PARENT on both axes makes measurePage give the page the full cross-axis space.
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }
}
