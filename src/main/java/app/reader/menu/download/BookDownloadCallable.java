/*
 * Callable that asks the download service for one book's download status in the novel category.
 * DownloadButtonController runs it on the io scheduler and hands its result to
 * DownloadStatusConsumer.
 */
package app.reader.menu.download;

import app.book.model.BookCategory;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.download.IDownload;
import java.util.concurrent.Callable;

public final class BookDownloadCallable<V> implements Callable {
    public final String $bookId;

    public BookDownloadCallable(String id) {
        this.$bookId = id;
    }

    @Override
    public final Object call() {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        // The return value goes unchanged into the Single and reaches the consumer as a
        // DownloadItem.
        return ServiceLocator.getService(IDownload.class).queryDownloadStatus(this.$bookId, BookCategory.NOVEL.getValue(), true);
    }
}
