/*
 * Runs when addBookshelf's chain is subscribed, before the book info is saved, and stamps the book
 * in the presenter's removingTimes with the current elapsed time; the add's complete or error
 * handler drops that entry.
 */
package app.detail.presenter;

import app.book.history.draft.BookHistoryDraft;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class BookshelfAddStartConsumer implements Consumer<Disposable> {

    @Override
    public void accept(Disposable disposable) {
        BookDetailPresenter.setRemovingState(
                this.presenter,
                this.bookModel.bookId,
                true
        );
    }

    public BookshelfAddStartConsumer(BookDetailPresenter presenter, BookHistoryDraft bookModel) {
        this.presenter = presenter;
        this.bookModel = bookModel;
    }

    private final BookDetailPresenter presenter;
    private final BookHistoryDraft bookModel;

}
