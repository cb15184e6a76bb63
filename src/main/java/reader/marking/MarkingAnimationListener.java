/*
 * Drives auto-scrolling during a selection drag (mode 2). On each animation frame it moves the
 * selection to the saved touch point on the chosen page and scrolls the pager 3 dp. It stops the
 * animation when the controller is missing or disabled, the mode has changed, no page is found, or
 * the listener vetoes the change.
 */
package reader.marking;

import android.animation.ValueAnimator;
import android.view.View;

import app.reader.loading.PageLayoutManager;
import reader.page.data.PageData;
import app.ui.screen.UiUtils;

public class MarkingAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SelectionHelper owner;
    public final boolean backward;

    public MarkingAnimationListener(SelectionHelper owner, boolean backward) {
        this.owner = owner;
        this.backward = backward;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PageLayoutManager controller = (PageLayoutManager) owner.pager.getController();
        if (controller == null || !controller.isEnabled() || owner.mode != 2) {
            owner.stopAnimation();
        } else {
            // Restores the touch point from tempPoint on every frame.
            owner.touchPoint.set(owner.tempPoint);
            PageData pageData = controller.getCurrentPageData();
            View pageview = controller.getCurrentPageView();
            // Backward with the view's top at or above the pager top (top <= 0) takes the next
            // page; forward with top >= 0 takes the previous one; otherwise the current page
            // stays.
            if (backward) {
                if (pageview.getTop() <= 0) {
                    pageData = controller.getNextPageData();
                }
            } else if (pageview.getTop() >= 0) {
                pageData = controller.getPreviousPageData();
            }
            if (pageData == null) {
                owner.stopAnimation();
                return;
            }
            // A listener that returns false from onSelectionChanging stops the animation before
            // the selection moves.
            if (owner.listener != null && !owner.listener.onSelectionChanging(owner.selection, controller.getCurrentPageData(), pageData)) {
                owner.stopAnimation();
                return;
            }
            owner.finishMoveSelection(pageData, owner.touchPoint);
            int delta = UiUtils.dpToPx(owner.pager.getContext(), 3f);
            // Backward scrolls by minus 3 dp and forward by plus 3 dp, converted to pixels.
            owner.pager.scrollBy(backward ? -delta : delta);
        }
    }
}
