package app.overscroll;

import app.reader.scroll.OnScrollOffsetListener;

import com.belnevio.reader.simple.slip.OverScrollView;

/**
 * Passes each scroll offset straight to applyOrientationMode as its mode argument.
 */
public class PageTurnListener implements OnScrollOffsetListener {

	public final OverScrollView view;

	public PageTurnListener(OverScrollView view) {
		this.view = view;
	}

	@Override
	public void onScrolled(int offset) {
		OverScrollView.applyOrientationByMode(view, offset);
	}
}
