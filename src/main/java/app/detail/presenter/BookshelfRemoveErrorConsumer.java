/*
 * Failure handler for removeBookshelf's chain. It clears the book's addingTimes stamp, always
 * shows the removal-failed toast, logs the throwable's message and reports false to the callback
 * for the captured position.
 */
package app.detail.presenter;

import app.book.history.draft.BookKey;
import app.image.AppLog2;
import app.image.ToastHelper;
import io.reactivex.functions.Consumer;

import ebooks.reader.mytopia.R;

public final class BookshelfRemoveErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        // Clearing on failure too keeps a failed removal from leaving the book in cooldown.
        BookDetailPresenter.setAddingState(
                this.presenter,
                this.bookModel.bookId,
                false
        );

        ToastHelper.showResToast(R.string.common_book_remove_library_failed);
        AppLog2.errorLogAlt(AppLog2.TAG, "remove bookshelf fail:" + throwable.getMessage(), new Object[0]);

        BookDetailPresenter.BookshelfResultCallback callback = this.callback;
        callback.onResult(this.position, false);
    }

    public BookshelfRemoveErrorConsumer(BookDetailPresenter presenter, BookKey bookModel,
                                        BookDetailPresenter.BookshelfResultCallback callback, int position) {
        this.presenter = presenter;
        this.bookModel = bookModel;
        this.callback = callback;
        this.position = position;
    }

    private final BookDetailPresenter presenter;
    private final BookKey bookModel;
    private final BookDetailPresenter.BookshelfResultCallback callback;
    private final int position;

}
