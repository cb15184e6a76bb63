package app.comic.page.loader;

import z.x.c.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Yields the timestamps of the book's catalog items. A failure is logged and becomes an empty list
 * through CatalogSizeErrorMapper.
 */
public final class BookIdCallable<V> implements Callable {

    public final String bookId;

    public BookIdCallable(String str) {
        this.bookId = str;
    }

    @Override
    public Object call() {
        String bookId2 = this.bookId;
        Intrinsics.g(bookId2, "bookId");
        x.a.x_2 mapList = new x.a.g0.e.f.l<>(new CatalogQueryTask<>(true, bookId2));
        Intrinsics.f(mapList, "bookId: String,\n        \u2026           list\n        }");
        return (List) mapList.m(ItemIdMapper.INSTANCE).o(new CatalogSizeErrorMapper<>(this.bookId)).c();
    }
}
