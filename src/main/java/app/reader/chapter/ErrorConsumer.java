/*
 * An error handler that calls cancelIndexing on the BookLoader for any error it receives, the same
 * step PreloadMoreConsumer takes after each batch.
 */
package app.reader.chapter;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final BookLoader reader;

    public ErrorConsumer(BookLoader reader2) {
        this.reader = reader2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.reader.cancelIndexing();
    }
}
