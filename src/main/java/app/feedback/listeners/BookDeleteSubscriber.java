package app.feedback.listeners;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import app.reader.download.BookStorage;
import app.widget.scheme.ServiceLocator;

/**
 * Emits TRUE when storage reports the book as downloaded. Otherwise it fails with "delete fail!".
 */
public final class BookDeleteSubscriber<T> implements x.a.a0_2<Boolean> {
    public final String bookId;

    public BookDeleteSubscriber(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public final void a(x.a.y_2<Boolean> emitter) {
        boolean isBookDownloaded;
        z.x.c.k.g(emitter, "it");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IBookDownload downloadService = ServiceLocator.getService(IBookDownload.class);
        BookStorage storage = downloadService.getDownloadConfig();
        // A missing download config counts as not downloaded, so the emitter receives the error.
        if (storage != null) {
            String id = this.bookId;
            z.x.c.k.f(id, "booid");
            isBookDownloaded = storage.isBookDownloaded(id);
        } else {
            isBookDownloaded = false;
        }
        if (isBookDownloaded) {
            ((x.a.g0.e.f.a.a_2) emitter).b(Boolean.TRUE);
        } else {
            ((x.a.g0.e.f.a.a_2) emitter).a(new Throwable("delete fail!"));
        }
    }
}
