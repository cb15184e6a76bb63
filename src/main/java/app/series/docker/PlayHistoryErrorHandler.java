/*
 * Error callback for a read-history write: it casts the received object to Throwable and logs it
 * with the series id, without rethrowing.
 */
package app.series.docker;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class PlayHistoryErrorHandler<T> implements Consumer {

    public final String bookId;

    public PlayHistoryErrorHandler(String str) {
        this.bookId = str;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils2.infoLogAlt("SeriesF-ExtraProvider", "recordPlayHistory err, bookId=" + bookId + " err:" + th);
    }
}
