package com.fenrivel.baselib.adapter.recycler.layoutmanager;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the page nearest the gravity edge (Gravity.START or TOP; END or BOTTOM for the far edge) to
 * that edge when a scroll or fling ends. With snapLastItem off, a list scrolled to its end stays put.
 */
public class ScrollPageHelper extends LinearSnapHelper {
    public final int gravity;
    public final boolean snapLastItem;
    public boolean useSnapDistance;
    /** Set by pages that let their first fling pass without snapping. */
    public boolean mIgnoreFirstFling;
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    public ScrollPageHelper(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    private boolean snapsToStart() {
        return gravity == Gravity.START || gravity == Gravity.TOP || gravity == Gravity.LEFT;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * How far targetView is from the start edge.
     */
    public int getDistanceToStart(View targetView, OrientationHelper helper, boolean forceStart) {
        if (useSnapDistance && !forceStart) {
            return getSnapDistance(targetView, helper, true);
        }
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    public int getDistanceToEnd(View targetView, OrientationHelper helper) {
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    /**
     * The distance to snap targetView by, from the start edge (or the end edge).
     */
    public int getSnapDistance(View targetView, OrientationHelper helper, boolean fromStart) {
        return fromStart ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : getDistanceToEnd(targetView, helper);
    }

    /**
     * The share of the list width that one page takes, or null when pages are not fractional.
     */
    public Float getPageFraction() {
        return null;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        OrientationHelper helper = helper(layoutManager);
        int distance = snapsToStart() ? getDistanceToStart(targetView, helper, false) : getDistanceToEnd(targetView, helper);
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int count = layoutManager.getChildCount();
        if (count == 0) {
            return null;
        }
        OrientationHelper helper = helper(layoutManager);
        if (!snapLastItem) {
            View last = layoutManager.getChildAt(count - 1);
            if (last != null && layoutManager.getPosition(last) == layoutManager.getItemCount() - 1
                    && helper.getDecoratedEnd(last) <= helper.getEndAfterPadding()
                    && layoutManager.getPosition(layoutManager.getChildAt(0)) > 0) {
                return null;
            }
        }
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(snapsToStart() ? helper.getDecoratedStart(child) - helper.getStartAfterPadding()
                    : helper.getDecoratedEnd(child) - helper.getEndAfterPadding());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
