/*
 * Maps pager gestures onto the overscroll flags that PagerTouchHandler reads. A drag sets
 * canOverScrollStart and a tap clears it; a fling sets canOverScrollEnd and a long press clears
 * it. Drag and fling also call startSlipping, and every handler returns false.
 */
package app.overscroll;

import app.reader.scroll.StateChecker;

import com.belnevio.reader.simple.slip.OverScrollView;

public class ScrollStateListener implements StateChecker {
	public final OverScrollView view;

	public ScrollStateListener(OverScrollView view) {
		this.view = view;
	}

	@Override
	public boolean handleFling() {
		OverScrollView.startSlipping(view);
		view.canOverScrollEnd = true;
		return false;
	}

	@Override
	public boolean handleDrag() {
		OverScrollView.startSlipping(view);
		view.canOverScrollStart = true;
		return false;
	}

	@Override
	public boolean handleTap() {
		view.canOverScrollStart = false;
		return false;
	}

	@Override
	public boolean handleLongPress() {
		view.canOverScrollEnd = false;
		return false;
	}
}
