/*
 * On a retry click in the page's error layout, sets the layout to status 1 and starts a new
 * request through the page's data manager. It passes a fresh BookDetailLoadCallback, so the result
 * goes through the same success and error handling as the first load.
 */
package book.detail.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

public final class BookDetailRetryListener implements CommonLayout.OnErrorClickListener {
    public final BookDescriptionPage page;

    public BookDetailRetryListener(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public void onRetryClick() {
        if (page.errorLayout != null) {
            page.errorLayout.setStatus(1);
        }
        if (page.bookDataManager != null) {
            page.bookDataManager.addOrRemoveBookshelf(page.bookId, false, new BookDetailLoadCallback(this.page), page.isFromDeeplink);
        }
    }

}
