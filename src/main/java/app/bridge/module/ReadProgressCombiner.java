/*
 * Zip combiner that joins a book's stored progress and a boolean flag into the ReadProgress sent
 * to the page. It throws when no progress exists, and keeps the book id and type for the error
 * message.
 */
package app.bridge.module;

import com.fenrivel.baselib.base.BaseApplication;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.channel.ChannelChecker;
import push.util.PushUtils;

public final class ReadProgressCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final String $bookId;
    public final BookKind $bookType;

    public ReadProgressCombiner(String str, BookKind bookKind) {
        this.$bookId = str;
        this.$bookType = bookKind;
    }

    @Override
    public Object apply(Object o, Object o1) {
        BookProgress progress = (BookProgress) o;
        boolean isUpdate = (Boolean) o1;
        if (progress != null) {
            // Stored chapter indexes start at 0, so a chapterIndex of 4 is reported as item 5.
            return new BookReadProgressModule.ReadProgress(isUpdate, progress.progressRate, progress.chapterIndex + 1);
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("progress is null, bookId = " + this.$bookId + ", bookType = " + this.$bookType);
        // Debug and local channels throw at once without reporting.
        if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
            throw illegalArgumentException;
        }
        // outside debug channels the failure is reported before it is thrown
        PushUtils.reportThrowable(illegalArgumentException);
        throw illegalArgumentException;
    }
}
