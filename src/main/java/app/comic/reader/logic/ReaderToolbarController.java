/*
 * Holds the reader's toolbar views and the last page data, and decides whether the toolbar shows.
 * Vertical TURN_UP_DOWN paging hides it. In any other mode it shows unless the page is encrypted,
 * empty or a placeholder. The listeners in this package feed it the title text, page data and mode
 * changes.
 */
package app.comic.reader.logic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.comic.model.EmptyComicPage;
import app.comic.model.EncryptedChapterData;
import app.comic.model.PlaceholderChapterData;
import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.event.PageTurnMode;

public final class ReaderToolbarController {

	public ViewGroup container;

	public View header;

	public View footer;

	public TextView titleView;

	public ComicReader client;

	/**
	 * This is the last page data from PageTurnUpdater, which PageTurnModeAdapter reads again when
	 * the mode changes.
	 */
	public PageData pageData;

	public final void updateVisibility(PageTurnMode pageTurnMode, PageData pageData) {
		// In horizontal mode, an EncryptedChapterData page hides the toolbar while an ordinary
		// page shows it. A null pageData matches none of the three types and so shows it too.
		if (pageTurnMode == PageTurnMode.TURN_UP_DOWN) {
			setToolbarVisible(false);
		} else if (!(pageData instanceof EncryptedChapterData) && !(pageData instanceof EmptyComicPage) && !(pageData instanceof PlaceholderChapterData)) {
			setToolbarVisible(true);
		} else {
			setToolbarVisible(false);
		}
	}

	/**
	 * header is never touched. Only container and footer switch between VISIBLE and GONE,
	 * and each is skipped when null.
	 */
	public final void setToolbarVisible(boolean visible) {
		if (visible) {
			ViewGroup viewGroup = this.container;
			if (viewGroup != null) {
				viewGroup.setVisibility(View.VISIBLE);
			}
			View view = this.footer;
			if (view != null) {
				view.setVisibility(View.VISIBLE);
				return;
			}
			return;
		}
		ViewGroup viewGroup = this.container;
		if (viewGroup != null) {
			viewGroup.setVisibility(View.GONE);
		}
		View view = this.footer;
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
