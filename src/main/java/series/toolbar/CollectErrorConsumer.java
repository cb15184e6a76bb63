/*
 * Turns a failed add-to-shelf request into a toast and puts the toolbar back to not collected.
 */
package series.toolbar;

import app.exception.ErrorCodeException;
import app.image.ToastHelper;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.layer.righttoolbar.SeriesRightToolbarView;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class CollectErrorConsumer implements Consumer<Throwable> {
    public final SeriesRightToolbarView $toolbar;

    public CollectErrorConsumer(SeriesRightToolbarView toolbar) {
        this.$toolbar = toolbar;
    }

    @Override
    public final void accept(Throwable error) {
        String errorMessage;
        // Only an ErrorCodeException whose code is the shelf over-size value or -100 shows its own
        // errorMessage; every other error, with a code or without, shows the generic add-failed
        // string, so an IOException shows the generic text.
        if (!(error instanceof ErrorCodeException)) {
            errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        } else if (((ErrorCodeException) error).code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue()
                || ((ErrorCodeException) error).code == -100) {
            errorMessage = ((ErrorCodeException) error).errorMessage;
        } else {
            errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        }

        ToastHelper.showTextToast(errorMessage);
        // Undoes the collected state that AddToShelfAction set before the request finished.
        $toolbar.changeCollectStatus2(false, true);
    }
}
