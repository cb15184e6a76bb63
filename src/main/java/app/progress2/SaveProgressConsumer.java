/*
 * Success handler for a shelf refresh: it casts the result to a Kotlin Pair and passes the Pair's
 * first element, a list, to the shelf manager's syncBooks.
 */
package app.progress2;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SaveProgressConsumer<T> implements Consumer {
    public static final SaveProgressConsumer INSTANCE = new SaveProgressConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        kotlin.Pair pair = (kotlin.Pair) result;
        BookShelfManager shelfManager = BookShelfManager.INSTANCE;
        BookShelfManager.getManager().syncBooks((List) pair.getFirst());
    }
}
