/*
 * Forwards each received error to the listener together with the book id given at construction.
 * When the listener is null, the error is dropped with no other handling.
 */
package app.reader.download;

import io.reactivex.functions.Consumer;

public final class ErrorNotifyConsumer<T> implements Consumer<Throwable> {
    public final DownloadListener listener;
    public final String bookId;

    public ErrorNotifyConsumer(DownloadListener listener, String bookId) {
        this.listener = listener;
        this.bookId = bookId;
    }

    @Override
    public void accept(Throwable it) {
        DownloadListener listener = this.listener;
        if (listener != null) {
            listener.onError(this.bookId, it);
        }
    }
}
