/*
 * Implements the ad callback for a shelf fragment and action. The constructor stores neither
 * argument, and the class adds no members.
 */
package app.bookshelf.list;

import app.ad.callback2.AdCallback;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

public final class BookShelfListener implements AdCallback {
    public BookShelfListener(BookShelfListFragment bookShelfListFragment, BookShelfListFragment.BookShelfAction bookShelfAction) {
    }
}
