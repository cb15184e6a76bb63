package app.comic.page.loader;

import app.image.LogUtils2;

import x.a.f0.Function;

import z.s.EmptyList;
import z.x.c.Intrinsics;

/**
 * Turns a catalog-size failure into an empty list after logging it with the book id, so the caller
 * gets a result instead of an error.
 */
public final class CatalogSizeErrorMapper<T, R> implements Function {
    public final String bookId;

    public CatalogSizeErrorMapper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public Object apply(Object o1) {
        Throwable it = (Throwable) o1;
        Intrinsics.g(it, "it");
        LogUtils2.errorLogAlt("CatalogDataHelper", "[fetchCatalogDownloadSize]bookId = " + this.bookId + ",throwable = " + it);
        return EmptyList.INSTANCE;
    }
}
