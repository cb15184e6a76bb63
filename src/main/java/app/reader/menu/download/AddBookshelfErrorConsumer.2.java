package app.reader.menu.download;

import android.view.View;

import app.exception.ErrorCodeException;
import app.image.ToastUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import io.reactivex.functions.Consumer;

import ebooks.reader.mytopia.R;

public final class AddBookshelfErrorConsumer<T> implements Consumer<Throwable> {
    public final View $view;

    public AddBookshelfErrorConsumer(View view) {
        this.$view = view;
    }

    @Override
    public void accept(Throwable error) {
        String message = "";
        if (error instanceof ErrorCodeException) {
            // For the shelf-over-size code and code -100 the server's own message is shown; every
            // other failure gets the generic failure text.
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
        // The add button was hidden on tap; showing it again lets the user retry.
        this.$view.setVisibility(View.VISIBLE);
    }
}
