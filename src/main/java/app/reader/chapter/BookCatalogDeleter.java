/*
 * Removes a book's local data when called. It clears the cached chapter-id list entry, deletes the
 * downloaded book and its cache from download storage, and drops the book from the reload list. It
 * then saves a reset reader type through the syncer it was given, and returns Kotlin's Unit.
 */
package app.reader.chapter;

import app.book.data.BookDataRepository;
import app.reader.download.BookStorage;
import reader.controller.BookReloadList;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import kotlin.Unit;

import app.player.callback.AppUtils;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class BookCatalogDeleter implements Callable<Object> {
    public final String bookId;
    public final ReaderTypeSyncer catalogHolder;

    @Override
    public Object call() {
        BookDataRepository repository = BookDataRepository.getInstance();
        String bookId = this.bookId;
        // Throws NullPointerException if the repository singleton is missing, before anything is
        // deleted.
        Objects.requireNonNull(repository);
        AppUtils.clearCacheEntry("0", bookId, "chapter_id_list_" + bookId);
        IBookDownload bookDownloadManager = ServiceLocator.get(IBookDownload.class);
        BookStorage bookStorage = bookDownloadManager.getBookStorage();
        // Storage is fetched again for each step and may be null; a null storage skips only that
        // step.
        if (bookStorage != null) {
            bookStorage.deleteBook(this.bookId);
        }
        BookStorage bookStorage2 = bookDownloadManager.getBookStorage();
        if (bookStorage2 != null) {
            bookStorage2.deleteBookCache(this.bookId);
        }
        BookReloadList.INSTANCE.removeBook(this.bookId);
        this.catalogHolder.saveReaderType(-1, 0);
        return Unit.INSTANCE;
    }

    public BookCatalogDeleter(String bookId, ReaderTypeSyncer readerTypeSyncer) {
        this.bookId = bookId;
        this.catalogHolder = readerTypeSyncer;
    }
}
