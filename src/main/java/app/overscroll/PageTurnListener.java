package app.overscroll;

import app.reader.scroll.OnScrollOffsetListener;

import com.belnevio.reader.simple.slip.OverScrollView;

/**
 * On each pager scroll, sets the view's orientation from the pager's current page-turn mode.
 */
public class PageTurnListener implements OnScrollOffsetListener {

	public final OverScrollView view;

	public PageTurnListener(OverScrollView view) {
		this.view = view;
	}

	@Override
	public void onScrolled(int offset) {
		// framePager is cleared when the view detaches, while this listener stays on the pager.
		if (view.framePager != null) {
			OverScrollView.applyOrientationByMode(view, view.framePager.getPageTurnMode());
		}
	}
}
