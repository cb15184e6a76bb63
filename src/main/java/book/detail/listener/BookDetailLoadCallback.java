/*
 * Receives the result of a book detail load for the description page and uses it only when it
 * belongs to the page's current book id. Server data is bound to the page. Data from any other
 * source, or an error the page does not handle itself, sets the error layout to status 3.
 */
package book.detail.listener;

import app.bookdetail.data.BookDetailData;
import app.book.detail.data.DataSource;
import app.detail.contract.BookDetailPresenterApi;

import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailLoadCallback extends BookDetailPresenterApi.BookDetailCallback {
    public final BookDescriptionPage page;

    public BookDetailLoadCallback(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(BookDetailData bookInfo) {
        // Ignore results for a book that is no longer shown
        if (!Intrinsics.areEqual(page.bookId, bookInfo.bookInfo.id)) {
            return;
        }
        if (bookInfo.fromType == DataSource.FROM_SERVER) {
            BookDescriptionPage.bindBookInfo(page, bookInfo);
        } else if (page.errorLayout != null) {
            page.errorLayout.setStatus(3);
        }
    }

    @Override
    public void onError(String bookId, Throwable throwable) {
        // A true result from handleLoadError means the page already dealt with the error, so the
        // layout status is left as it is.
        if (BookDescriptionPage.handleLoadError(page, throwable)) {
            return;
        }
        if (page.errorLayout != null) {
            page.errorLayout.setStatus(3);
        }
    }

}
