/*
 * Finds the view's FramePager on a layout pass and, once one is found, wires it to the view. It
 * sets the orientation from the pager's page-turn mode, then adds a PageTurnListener, a
 * ScrollStateListener and a PagerTouchHandler to the pager.
 */
package app.overscroll;

import android.view.ViewTreeObserver;

import com.belnevio.reader.lib.pager.FramePager;
import com.belnevio.reader.simple.slip.OverScrollView;

public class PagerSetupListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final OverScrollView view;

	public PagerSetupListener(OverScrollView view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.framePager = view.findFramePager(view);
		FramePager framePager = view.framePager;
		if (framePager != null) {
			// The stored layout listener is removed only after a pager is found, so a pass that
			// finds none leaves it in place for the next layout.
			view.getViewTreeObserver().removeOnGlobalLayoutListener(view.globalLayoutListener);
			OverScrollView.applyOrientationByMode(view, view.framePager.getPageTurnMode());
			framePager = view.framePager;
			if (framePager != null) {
				framePager.scrollOffsetListeners.add(new PageTurnListener(view));
				view.framePager.addStateChecker(new ScrollStateListener(view));
				FramePager touchPager = view.framePager;
				PagerTouchHandler touchHandler = new PagerTouchHandler(view);
				if (!touchPager.scrollListeners.contains(touchHandler)) {
					touchPager.scrollListeners.add(touchHandler);
				}
			}
		}

	}
}
