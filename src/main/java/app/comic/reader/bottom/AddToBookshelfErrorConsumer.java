/*
 * Error callback for the add-to-bookshelf request: it shows a toast and makes the add button
 * visible again so the user can retry.
 */
package app.comic.reader.bottom;

import android.view.View;

import app.exception.ErrorCodeException;
import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AddToBookshelfErrorConsumer<T> implements Consumer<Throwable> {
    public final ComicReaderBottom readerBottom;

    public AddToBookshelfErrorConsumer(ComicReaderBottom readerBottom) {
        this.readerBottom = readerBottom;
    }

    /**
     * Consume the given value.
     *
     * @param it the value
     */
    public void accept(Throwable it) {
        // The server's own error message is shown only for an ErrorCodeException whose code is the
        // bookshelf over-size code or -100. Any other code, or any other Throwable, shows the
        // generic add-failed string.
        ToastUtils.showTextToast((it instanceof ErrorCodeException) ?
                ((((ErrorCodeException) it).code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue())
                        || (((ErrorCodeException) it).code == -100) ? ((ErrorCodeException) it).errorMessage : BaseApplication.getAppContext().getString(R.string.read_added_failed_toast)) : BaseApplication.getAppContext().getString(R.string.read_added_failed_toast));
        // Visibility is restored only if the bottom bar has an add view.
        View addBookshelfView = this.readerBottom.addBookshelfView;
        if (addBookshelfView != null) {
            addBookshelfView.setVisibility(View.VISIBLE);
        }
    }
}
