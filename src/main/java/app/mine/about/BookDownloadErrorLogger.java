/*
 * Logs a failure to compute the clearable size under the BookDownload tag, with the throwable
 * appended; the shared instance holds no state and can be reused.
 */
package app.mine.about;

import app.image.AppLog2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class BookDownloadErrorLogger<T> implements Consumer<Throwable> {

    public static final BookDownloadErrorLogger instance = new BookDownloadErrorLogger();

    @Override
    public final void accept(Throwable error) {
        AppLog2.errorLogAlt("BookDownload", AppUtils.concatThrowable("get clear size error:", error));
    }
}
