/*
 * Logs the book ID when adding the book to the shelf fails after special push was turned on; the
 * throwable itself is left out of the message.
 */
package app.catalog.foot;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class SpecialPushFailureLogger<T> implements Consumer<Throwable> {
    public final String bookId;

    public SpecialPushFailureLogger(String str) {
        this.bookId = str;
    }

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.newBuilderWithText("BookendAddBookShelfWithSetSpecialPushFailed:").append(this.bookId).toString(), new Object[0]);
    }
}
