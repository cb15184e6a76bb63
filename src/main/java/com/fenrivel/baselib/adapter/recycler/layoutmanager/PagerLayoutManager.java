/*
 * Pager layout manager that snaps one page at a time through a ScrollPageHelper and reports paging
 * to a ListStateCallback. The scroll methods record the last nonzero delta. Scroll state changes
 * look up the snapped view: the start of a drag reports it through onIndexSelected and marks
 * pageSelected, and going idle reports onRangeChanged, passing the delta only if a drag was
 * marked. A child attach listener, added when the manager attaches to a RecyclerView and removed
 * on detach, resets the callback when a lone child appears and reports each detached child with
 * the scroll direction.
 */
package com.fenrivel.baselib.adapter.recycler.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.holder.callback.ListStateCallback;

import com.belnevio.fluency.monitor.recyclerview.layoutmanager.MonitorLinearLayoutManager;

public class PagerLayoutManager extends MonitorLinearLayoutManager {
    public final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires only when the attached view is the only child currently laid out.
            if (PagerLayoutManager.this.pageListener != null && PagerLayoutManager.this.getChildCount() == 1) {
                PagerLayoutManager.this.pageListener.reset();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // The sign of the last delta picks the flag: zero or positive reports true, negative
            // reports false, along with the detached view's adapter position.
            if (PagerLayoutManager.this.lastScrollDelta >= 0) {
                if (PagerLayoutManager.this.pageListener != null) {
                    PagerLayoutManager.this.pageListener.onStateChanged(true, PagerLayoutManager.this.getPosition(view));
                    return;
                }
                return;
            }
            if (PagerLayoutManager.this.pageListener != null) {
                PagerLayoutManager.this.pageListener.onStateChanged(false, PagerLayoutManager.this.getPosition(view));
            }
        }
    };
    public final int orientation;
    /**
     * Pages of extra layout space on each side; 0 keeps the superclass sizing.
     */
    public int extraLayoutPages = 0;
    public RecyclerView recyclerView;
    public boolean pageSelected = false;
    public ScrollPageHelper snapHelper;
    public ListStateCallback pageListener;
    public boolean canScroll = true;
    /**
     * Keeps the previous value whenever a scroll call is skipped for a zero delta or for having no
     * children.
     */
    public int lastScrollDelta;

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.orientation = orientation;
        initSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        int pages = this.extraLayoutPages;
        if (pages > 0) {
            RecyclerView recyclerView = this.recyclerView;
            // Sized in content lengths along the orientation. Vertical height 800, no padding, 2 pages
            // gives 1600 on each side. recyclerView must already be set by onAttachedToWindow.
            int height = this.orientation == 0
                    ? (recyclerView.getWidth() - recyclerView.getPaddingLeft()) - recyclerView.getPaddingRight()
                    : (recyclerView.getHeight() - recyclerView.getPaddingTop()) - recyclerView.getPaddingBottom();
            extraLayoutSpace[0] = pages * height;
            extraLayoutSpace[1] = height * pages;
            return;
        }
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is gated by canScroll; horizontal scrolling is not overridden
        // here.
        return this.canScroll;
    }

    public void initSnapHelper() {
        int orientation = this.orientation;
        // Orientation 0 builds the helper with 8388611 and false, orientation 1 with 48 and true,
        // and any other value with 48 and false.
        if (orientation != 0) {
            if (orientation != 1) {
                this.snapHelper = new ScrollPageHelper(48, false);
                return;
            } else {
                this.snapHelper = new ScrollPageHelper(48, true);
                return;
            }
        }
        this.snapHelper = new ScrollPageHelper(8388611, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
        if (this.snapHelper == null) {
            initSnapHelper();
        }
        try {
            // A RecyclerView that already has a fling listener keeps it and this helper is not
            // attached; an IllegalStateException from attaching is printed and setup continues.
            if (this.recyclerView.getOnFlingListener() == null) {
                this.snapHelper.attachToRecyclerView(this.recyclerView);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Added on every attach and removed in onDetachedFromWindow, so each attach holds one
        // registration.
        this.recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        RecyclerView attachedView = this.recyclerView;
        if (attachedView != null) {
            attachedView.removeOnChildAttachStateChangeListener(this.attachListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != 0) {
            // Drag start: the view the helper would snap to now is reported as selected, and
            // pageSelected makes the next idle report carry the scroll delta.
            if (state == 1) {
                View snapView = this.snapHelper.findSnapView(this);
                if (snapView != null) {
                    int position = getPosition(snapView);
                    ListStateCallback listener = this.pageListener;
                    if (listener != null) {
                        listener.onIndexSelected(position);
                    }
                    this.pageSelected = true;
                    return;
                }
                return;
            }
            if (state != 2) {
                return;
            }
            View snapView = this.snapHelper.findSnapView(this);
            if (snapView != null) {
                getPosition(snapView);
                return;
            }
            return;
        }
        View snapView = this.snapHelper.findSnapView(this);
        // Falls back to 0 when nothing snaps. The last-page flag compares against adapter
        // items, not attached children.
        int position = snapView != null ? getPosition(snapView) : 0;
        int itemCount = getItemCount();
        ListStateCallback listener = this.pageListener;
        if (listener != null) {
            // Example: with 10 items and the snapped view at position 9, the second argument is
            // true; the delta is passed only after a drag set pageSelected, and 0 otherwise.
            listener.onRangeChanged(position, position == itemCount - 1, this.pageSelected ? this.lastScrollDelta : 0);
            // pageSelected is cleared only when a listener received the report.
            this.pageSelected = false;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 without calling super leaves lastScrollDelta unchanged, so detach reports
        // keep the previous direction.
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        this.lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        this.lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
