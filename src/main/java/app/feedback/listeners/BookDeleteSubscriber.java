/*
 * Single source that deletes the downloaded book with the given id through the download service's
 * BookStorage, emitting true when deletion succeeds and an error otherwise.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import app.reader.download.BookStorage;
import app.widget.scheme.ServiceLocator;

public final class BookDeleteSubscriber<T> implements io.reactivex.SingleOnSubscribe<Boolean> {
    public final String bookId;

    public BookDeleteSubscriber(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        boolean isBookDownloaded;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "it");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IBookDownload downloadService = ServiceLocator.getService(IBookDownload.class);
        // With no storage returned there is nothing to delete, and the flow falls through to the
        // error branch.
        BookStorage storage = downloadService.getDownloadConfig();
        if (storage != null) {
            String id = this.bookId;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "booid");
            isBookDownloaded = storage.deleteBook(id);
        } else {
            isBookDownloaded = false;
        }
        // A false result from deleteBook and a missing storage both end in the same delete fail!
        // error, so subscribers cannot tell them apart.
        if (isBookDownloaded) {
            ((io.reactivex.SingleEmitter) emitter).onSuccess(Boolean.TRUE);
        } else {
            ((io.reactivex.SingleEmitter) emitter).onError(new Throwable("delete fail!"));
        }
    }
}
