package app.progress2;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import java.util.List;

import x.a.f0.Consumer;

/**
 * Success handler for syncPendingProgresses; passes the list from the refresh result to syncBooks.
 */
public final class UploadProgressConsumer<T> implements Consumer {
    public static final UploadProgressConsumer INSTANCE = new UploadProgressConsumer();

    @Override // x.a.f0.Consumer
    public final void accept(Object obj) {
        z.i pair = (z.i) obj;
        BookShelfManager shelfManager = BookShelfManager.INSTANCE;
        List list2 = (List) pair.a_4;
        BookShelfManager.getManager().syncBooks(list2);
    }
}
