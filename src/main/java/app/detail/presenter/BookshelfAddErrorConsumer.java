/*
 * Failure handler for addBookshelf's chain, covering both the book-info save and the shelf add. It
 * clears the book's removingTimes stamp, picks a message, optionally shows it in a toast, logs the
 * failure and tells the callback false for the captured position.
 */
package app.detail.presenter;

import app.book.history.draft.BookHistoryDraft;
import app.exception.ErrorCodeException;
import app.image.AppLog2;
import app.image.ToastHelper;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import io.reactivex.functions.Consumer;

import ebooks.reader.mytopia.R;

public final class BookshelfAddErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        // The stamp is cleared on failure too, so the entry never outlives the attempt.
        BookDetailPresenter.setRemovingState(
                this.presenter,
                this.bookModel.bookId,
                false
        );

        String errorMessage;
        // The server's own errorMessage is shown only for the bookshelf over-size code and -100;
        // every other ErrorCodeException and any other throwable gets the generic add-failed
        // string.
        if (throwable instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException = (ErrorCodeException) throwable;
            if (errorCodeException.code != ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() &&
                    errorCodeException.code != -100) {
                errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
            } else {
                errorMessage = errorCodeException.errorMessage;
            }
        } else {
            errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        }


        // showToast only gates the toast; logging and the callback run either way.
        if (this.showToast) {
            ToastHelper.showTextToast(errorMessage);
        }

        AppLog2.errorLogAlt(AppLog2.TAG, "add bookshelf fail:" + throwable.getMessage(), new Object[0]);


        BookDetailPresenter.BookshelfResultCallback callback = this.callback;
        callback.onResult(this.position, false);
    }

    public BookshelfAddErrorConsumer(BookDetailPresenter presenter, BookHistoryDraft bookModel, boolean showToast,
                                     BookDetailPresenter.BookshelfResultCallback callback, int position) {
        this.presenter = presenter;
        this.bookModel = bookModel;
        this.showToast = showToast;
        this.callback = callback;
        this.position = position;
    }

    private final BookDetailPresenter presenter;
    private final BookHistoryDraft bookModel;
    private final boolean showToast;
    private final BookDetailPresenter.BookshelfResultCallback callback;
    private final int position;

}
