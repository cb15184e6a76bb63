/*
 * Shows a toast when adding a book to the shelf fails, through one shared stateless instance.
 */
package app.reader.chapterend2;

import app.exception.ErrorCodeException;
import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AddShelfErrorConsumer<T> implements Consumer {


    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        String msg;
        // Only the shelf-over-size API code or code -100 show the server's own message; any other
        // code, and any throwable that is not an ErrorCodeException, falls back to the generic
        // failed-to-add string.
        if (throwable instanceof ErrorCodeException && (((ErrorCodeException) throwable).code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() || ((ErrorCodeException) throwable).code  == -100)) {
            msg = ((ErrorCodeException) throwable).errorMessage;
        } else {
            msg = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        }

        ToastUtils.showTextToast(msg);
    }

    public static final AddShelfErrorConsumer INSTANCE = new AddShelfErrorConsumer();
}
