/*
 * Tracks the top and bottom edges of the previous, current and next page views between calls, and
 * posts PageLocationArgs through the client's action state when an edge meets or crosses the
 * pager's matching edge. viewBounds keeps, per view object, the edges seen on the last call.
 * dispatchViewChange compares those with the current edges, stores the new ones, then posts the
 * flags. A view seen for the first time only has its edges stored, and the call returns at once,
 * so the views after it wait for a later call.
 */
package app.reader.scroll;

import android.view.View;

import reader.args.PageLocationArgs;
import app.ui.screen.UiUtils;
import com.belnevio.reader.lib.pager.FramePager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPositionTracker {

    public final FramePager framePager;

    /**
     * One [top, bottom] array per view object, updated in place on every call that reaches that
     * view.
     */
    public final HashMap<View, Integer[]> viewBounds;

    public ViewPositionTracker(FramePager framePager) {
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        this.framePager = framePager;
        this.viewBounds = new HashMap<>();
    }

    // Posts an event when a page view's top or bottom edge crosses the pager's top or bottom edge.
    public final void dispatchViewChange(int pageTurnMode, AbstractPageController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        // When UiUtils.isFirstGroup(pageTurnMode) holds, the current view is posted with both flags true and
        // no bounds are tracked.
        if (UiUtils.isFirstGroup(pageTurnMode)) {
            controller.getClient().actionState.runnable(new PageLocationArgs(pageTurnMode, controller.getCurrentPageView(), true, true));
        } else {
            View previousPageView = controller.getPreviousPageView();
            if (previousPageView != null) {
                Integer[] storedBounds = this.viewBounds.get(previousPageView);
                if (storedBounds == null) {
                    Integer[] initialBounds = {previousPageView.getTop(), previousPageView.getBottom()};
                    this.viewBounds.put(previousPageView, initialBounds);
                    // Returning here skips the current and next views on this call; they are
                    // checked on a later one.
                    return;
                }
                boolean topCrossed;
                // The top counts as crossed when the old and new tops lie on opposite sides of the
                // pager's top or either one equals it. For example, with pager top 0, stored 30
                // and now -10: 30 >= 0 and -10 <= 0, so topCrossed. A view resting exactly at the
                // pager's top sets the flag on every call.
                if (storedBounds[0].intValue() >= framePager.getTop() && previousPageView.getTop() <= framePager.getTop()
                        || storedBounds[0].intValue() <= framePager.getTop() && previousPageView.getTop() >= framePager.getTop()) {
                    topCrossed = true;
                } else {
                    topCrossed = false;
                }
                boolean bottomCrossed;
                // The same test for the bottom edge against the pager's bottom; with bottom 2000,
                // stored 1980 and now 2040, the second clause holds.
                if (storedBounds[1].intValue() >= framePager.getBottom() && previousPageView.getBottom() <= framePager.getBottom()
                        || storedBounds[1].intValue() <= framePager.getBottom() && previousPageView.getBottom() >= framePager.getBottom()) {
                    bottomCrossed = true;
                } else {
                    bottomCrossed = false;
                }
                // The edges are stored before posting, so the next call compares against this
                // frame.
                storedBounds[0] = previousPageView.getTop();
                storedBounds[1] = previousPageView.getBottom();
                if (topCrossed || bottomCrossed) {
                    // At most one event per view per call, carrying which of its two edges
                    // crossed.
                    controller.getClient().actionState.runnable(new PageLocationArgs(pageTurnMode, previousPageView, topCrossed, bottomCrossed));
                }
            }
            View currentPageView = controller.getCurrentPageView();
            if (currentPageView != null) {
                Integer[] storedBounds = this.viewBounds.get(currentPageView);
                if (storedBounds == null) {
                    Integer[] initialBounds = {currentPageView.getTop(), currentPageView.getBottom()};
                    this.viewBounds.put(currentPageView, initialBounds);
                    // Same first-sighting rule: the next view waits for a later call.
                    return;
                }
                boolean topCrossed;
                // Same edge tests as for the previous view, applied to the current one.
                if (storedBounds[0].intValue() >= framePager.getTop() && currentPageView.getTop() <= framePager.getTop()
                        || storedBounds[0].intValue() <= framePager.getTop() && currentPageView.getTop() >= framePager.getTop()) {
                    topCrossed = true;
                } else {
                    topCrossed = false;
                }
                boolean bottomCrossed;
                if (storedBounds[1].intValue() >= framePager.getBottom() && currentPageView.getBottom() <= framePager.getBottom()
                        || storedBounds[1].intValue() <= framePager.getBottom() && currentPageView.getBottom() >= framePager.getBottom()) {
                    bottomCrossed = true;
                } else {
                    bottomCrossed = false;
                }
                storedBounds[0] = currentPageView.getTop();
                storedBounds[1] = currentPageView.getBottom();
                if (topCrossed || bottomCrossed) {
                    controller.getClient().actionState.runnable(new PageLocationArgs(pageTurnMode, currentPageView, topCrossed, bottomCrossed));
                }
            }
            View nextPageView = controller.getNextPageView();
            if (nextPageView != null) {
                Integer[] storedBounds = this.viewBounds.get(nextPageView);
                if (storedBounds == null) {
                    Integer[] initialBounds = {nextPageView.getTop(), nextPageView.getBottom()};
                    this.viewBounds.put(nextPageView, initialBounds);
                    // The next view is the last one checked, so returning here skips nothing else.
                    return;
                }
                boolean topCrossed;
                // Same edge tests again, applied to the next view.
                if (storedBounds[0].intValue() >= framePager.getTop() && nextPageView.getTop() <= framePager.getTop()
                        || storedBounds[0].intValue() <= framePager.getTop() && nextPageView.getTop() >= framePager.getTop()) {
                    topCrossed = true;
                } else {
                    topCrossed = false;
                }
                boolean bottomCrossed;
                if (storedBounds[1].intValue() >= framePager.getBottom() && nextPageView.getBottom() <= framePager.getBottom()
                        || storedBounds[1].intValue() <= framePager.getBottom() && nextPageView.getBottom() >= framePager.getBottom()) {
                    bottomCrossed = true;
                } else {
                    bottomCrossed = false;
                }
                storedBounds[0] = nextPageView.getTop();
                storedBounds[1] = nextPageView.getBottom();
                if (topCrossed || bottomCrossed) {
                    controller.getClient().actionState.runnable(new PageLocationArgs(pageTurnMode, nextPageView, topCrossed, bottomCrossed));
                }
            }
        }
    }
}
