/*
 * Success handler for removeBookshelf's chain, run on the main thread. It shows a toast for the
 * removal, clears the book's addingTimes stamp, broadcasts the same in-app action_progress_change
 * intent the add uses, and reports success to the callback for the captured position.
 */
package app.detail.presenter;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.book.history.draft.BookKey;
import app.image.ToastHelper;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.functions.Action;

import ebooks.reader.mytopia.R;

public final class BookshelfRemoveCompleteAction implements Action {

    @Override
    public final void run() {
        // The toast is unconditional; unlike the add, removal has no showToast switch.
        ToastHelper.showResToast(R.string.common_book_remove_library_success);
        // Clearing the stamp ends isInCooldown for this book, so shouldShowAddPrompt can be true
        // again.
        BookDetailPresenter.setAddingState(
                this.presenter,
                this.bookModel.bookId,
                false
        );

        Intent bookshelfIntent = new Intent("action_progress_change");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
        broadcastManager.sendBroadcast(bookshelfIntent);

        BookDetailPresenter.BookshelfResultCallback callback = this.callback;
        callback.onResult(this.position, true);
    }

    public BookshelfRemoveCompleteAction(BookDetailPresenter presenter, BookKey bookModel,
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
