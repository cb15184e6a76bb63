/*
 * Runs when removeBookshelf's chain is subscribed and stamps the book in the presenter's
 * addingTimes with the current elapsed time. This puts the book in isInCooldown until the
 * removal's complete or error handler drops the entry.
 */
package app.detail.presenter;

import app.book.history.draft.BookKey;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class BookshelfRemoveStartConsumer implements Consumer<Disposable> {

    @Override
    public void accept(Disposable disposable) {
        BookDetailPresenter.setAddingState(
                this.presenter,
                this.bookModel.bookId,
                true
        );
    }

    public BookshelfRemoveStartConsumer(BookDetailPresenter presenter, BookKey bookModel) {
        this.presenter = presenter;
        this.bookModel = bookModel;
    }

    private final BookDetailPresenter presenter;
    private final BookKey bookModel;

}
