/*
 * Handles a failed add-to-library request for a chapter-end recommendation. It picks the toast
 * text, clears the cover's selected state when the cover's tag still names this book, then shows
 * the toast and logs the throwable's message. The argument is cast to Throwable, so this consumer
 * may only receive errors.
 */
package app.reader.chapterend2;

import android.widget.ImageView;

import app.book.model.ItemDataModel;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AddBookshelfErrorConsumerV395<T> implements Consumer {
    public final ImageView cover;
    public final ItemDataModel item;

    public AddBookshelfErrorConsumerV395(ImageView view, ItemDataModel dataModel) {
        cover = view;
        item = dataModel;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        String errorMessage;
        // Any other error type, or an ErrorCodeException with another code, falls back to the
        // generic failure string.
        if (it instanceof ErrorCodeException) {
            ErrorCodeException e = (ErrorCodeException) it;
            // Only these codes carry a message meant for the user
            if (e.code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() || e.code == -100) {
                errorMessage = e.errorMessage;
            } else {
                errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
            }
        } else {
            errorMessage = BaseApplication.getAppContext().getString(R.string.read_added_failed_toast);
        }

        // A null cover gives a null tag, and a tag that is not a String is treated as null.
        Object tag = (cover != null) ? cover.getTag() : null;
        String tag2 = tag instanceof String ? (String) tag : null;
        // Only a String tag equal to this item's bookId resets the selection, so a cover whose tag
        // now names another book keeps its state.
        if (Intrinsics.areEqual(tag2, item.bookId)) {
            cover.setSelected(false);
        }
        ToastUtils.showTextToast(errorMessage);
        LogUtils2.errorLogAlt("ChapterEndRecommendLayoutV370", "add bookshelf fail:" + it.getMessage());
    }
}
