package app.download.model;

import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;
import com.fenrivel.novel.feature.download.DownloadImpl;

/**
 * Starts the download of one book (DownloadImpl.startDownloads): the genre picks the comic or
 * novel module, a negative genre is resolved from the local book record.
 */
public final class DownloadTask implements Runnable {
    private final int genreType;
    private final DownloadImpl downloadImpl;
    private final String bookId;

    public DownloadTask(int genreType, DownloadImpl downloadImpl, String bookId) {
        this.genreType = genreType;
        this.downloadImpl = downloadImpl;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        int type = genreType;
        if (genreType < 0) {
            type = downloadImpl.getGenreType(bookId);
        }

        if (type == BookCategory.COMIC.getValue()) {
            ServiceLocator.getService(IComicDownload.class).getTaskManager().downloadBooks(AppUtilsKt.singletonListOf(bookId));
        } else if (type == BookCategory.NOVEL.getValue()) {
            // The whole book, as the detail page's download button queues it.
            ServiceLocator.getService(IBookDownload.class).setDownloadCallback(bookId, null);
        } else {
            LogUtils2.errorLogAlt("DownloadImpl", "[startDownload]download error,bookId = " + bookId + ",genre = " + type);
        }
    }
}
