/*
 * Handles a failed bookshelf add by choosing a toast message from the error, showing it and then
 * closing the guide.
 */
package app.reader.bookshelfguide;

import app.exception.ErrorCodeException;
import app.image.ToastHelper;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;

public final class AddBookshelfErrorConsumer<T> implements Consumer<Throwable> {
    public final ExitRecommendHelper.CloseCallback callback;

    public AddBookshelfErrorConsumer(ExitRecommendHelper.CloseCallback closeCallback) {
        this.callback = closeCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        Throwable th = throwable;
        // The server's own message is shown for these codes, a generic one otherwise
        String message =
            (th instanceof ErrorCodeException && (((ErrorCodeException) th).code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() || ((ErrorCodeException) th).code == -100)) ?
            ((ErrorCodeException) th).errorMessage : BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        ToastHelper.showTextToast(message);
        this.callback.onClose();
    }
}
