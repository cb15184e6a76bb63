/*
 * Carries a failed book detail load to the main looper: addOrRemoveBookshelf posts it with a 500
 * ms delay, and run passes the book id and the error to the callback's onError.
 */
package app.book.detail.data;

import app.detail.contract.BookDetailPresenterApi;

public final class ErrorNotifyTask implements Runnable {
    public final BookDetailPresenterApi.BookDetailCallback callback;
    public final String bookId;
    public final Throwable error;

    public ErrorNotifyTask(BookDetailPresenterApi.BookDetailCallback callback, String bookId, Throwable error) {
        this.callback = callback;
        this.bookId = bookId;
        this.error = error;
    }

    @Override
    public final void run() {
        this.callback.onError(this.bookId, this.error);
    }
}
