/*
 * Logs a catalog load failure during book deletion under COMIC-Dl-Comic; the message carries only
 * the book id given at construction, not the received error.
 */
package app.download.comic;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class DeleteBookErrorConsumer implements Consumer {
    public final String bookId;

    public DeleteBookErrorConsumer(String str) {
        this.bookId = str;
    }

    @Override
    public void accept(Object obj) {
        String msg = "[deleteBook]loadComicCatalog failed,bookId = " + this.bookId;
        LogUtils2.errorLogAlt("COMIC-Dl-Comic", msg);
    }
}
