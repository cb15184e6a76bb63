/*
 * Handles a failed add-to-bookshelf in an RxJava chain, in one of two modes fixed by which
 * constructor ran. In controller mode it logs the error and makes the reader menu's
 * add-to-bookshelf view visible again, but only when the controller's menu dialog is a
 * ReaderMenuDialog. In view mode it toasts a failure message and makes the stored view visible.
 */
package app.reader.menu.download;

import android.view.View;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ToastUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import ebooks.reader.mytopia.R;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import reader.draw.listener.ReaderMenuDialog2;

import io.reactivex.functions.Consumer;

public final class AddBookshelfErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Set only by the controller constructor; accept checks it first, and null selects view mode.
     */
    public final DownloadButtonController presenter;
    /**
     * Set only by the view constructor; it is the view shown again after the failure toast.
     */
    public final View $view;

    @Override
    public void accept(Throwable th) {
        if (presenter == null) {
            showAddFailed(th);
            return;
        }
        LogUtils2.errorLog("ReaderMenuDownloadLogic", "add bookshelf fail:" + th.getMessage());

        ReaderMenuDialog2 readerMenuDialog = presenter.menuDialog;
        // A dialog of any other type yields null, so nothing is made visible.
        ReaderMenuDialog dialog = readerMenuDialog instanceof ReaderMenuDialog ? (ReaderMenuDialog) readerMenuDialog : null;
        if (dialog != null) {
            View view = dialog.getAddBookshelfView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public AddBookshelfErrorConsumer(DownloadButtonController downloadButtonController) {
        presenter = downloadButtonController;
        $view = null;
    }

    /**
     * Error end of the add button's own chain: toasts why the add failed and shows the button
     * again.
     */
    public AddBookshelfErrorConsumer(View view) {
        this.presenter = null;
        this.$view = view;
    }

    private void showAddFailed(Throwable error) {
        String message = "";
        if (error instanceof ErrorCodeException) {
            // For the bookshelf-over-size code and for code -100, the exception's own errorMessage
            // is toasted. Any other code, and any throwable that is not an ErrorCodeException,
            // gets the generic read_added_failed_toast string.
            if (ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() == ((ErrorCodeException)error).code || -100 == ((ErrorCodeException)error).code)
            {
                message = ((ErrorCodeException) error).errorMessage;
            } else {
                message = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
            }
        } else {
            message = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        }

        ToastUtils.showTextToast(message);
        this.$view.setVisibility(View.VISIBLE);
    }
}
