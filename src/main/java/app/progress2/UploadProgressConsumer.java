/*
 * Success handler for the shelf refresh in syncPendingProgresses: it casts the result to a Kotlin
 * Pair and hands the Pair's first element, a list, to the shelf manager's syncBooks.
 */
package app.progress2;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class UploadProgressConsumer<T> implements Consumer {
    public static final UploadProgressConsumer INSTANCE = new UploadProgressConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        kotlin.Pair pair = (kotlin.Pair) result;
        BookShelfManager shelfManager = BookShelfManager.INSTANCE;
        BookShelfManager.getManager().syncBooks((List) pair.getFirst());
    }
}
