/*
 * Deletes one book's downloaded content, choosing the comic task manager or the novel download
 * storage by genre value. DownloadImpl.startDownload runs it through runDownloadTask, so when
 * called on the main thread it executes on the shared executor.
 */
package com.fenrivel.novel.feature.download;

import app.image.LogUtils2;
import app.reader.download.BookStorage;
import app.book.model.BookCategory;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;

final class DeleteDownloadTask implements Runnable {
    private final int genreType;
    private final DownloadImpl downloadImpl;
    private final String bookId;

    DeleteDownloadTask(int genreType, DownloadImpl downloadImpl, String bookId) {
        this.genreType = genreType;
        this.downloadImpl = downloadImpl;
        this.bookId = bookId;
    }

    @Override
    public final void run() {
        int type = genreType;
        // A negative genre is resolved through getGenreType, which returns -1 for a book missing
        // from the database, so such a book reaches the error log below.
        if (genreType < 0){
            type = downloadImpl.getGenreType(bookId);
        }

        if (type == BookCategory.COMIC.getValue()) {
            ServiceLocator.getService(IComicDownload.class).getTaskManager().delete(AppUtilsKt.singletonListOf(bookId));
        } else if (type == BookCategory.NOVEL.getValue()) {
            BookStorage downloadConfig = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
            // With no novel storage available, the deletion is skipped without logging.
            if (downloadConfig != null) {
                downloadConfig.deleteBook(bookId);
            }
        } else {
            LogUtils2.errorLogAlt("DownloadImpl", "[deleteDownload]delete error,bookId = " + bookId + ",genre = " + type);
        }
    }
}
