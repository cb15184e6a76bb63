package app.bookdetail.catalog;

import app.book.data.BookDataRepository;

import java.util.Set;

import x.a.a0_2;
import x.a.y_2;

import z.x.c.Intrinsics;

/**
 * Emits the set of read chapter ids stored for this book.
 */
public final class ReadChapterLoader<T> implements a0_2<Set<String>> {

    public final String bookId;

    @Override
    public final void a(y_2<Set<String>> it) {
        Intrinsics.g(it, "it");
        BookDataRepository repository = BookDataRepository.INSTANCE;
        Set<String> result = BookDataRepository.getStore().getReadChapterIds(bookId);
        ((x.a.g0.e.f.a.a_2) it).b(result);
    }

    public ReadChapterLoader(String str) {
        this.bookId = str;
    }
}
