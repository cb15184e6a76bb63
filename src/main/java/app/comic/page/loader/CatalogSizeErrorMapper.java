/*
 * Serves as the error fallback for a catalog query: it logs the book id with the throwable and
 * replaces the failure with an empty list, so the stream completes normally.
 */
package app.comic.page.loader;

import app.image.LogUtils2;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogSizeErrorMapper<T, R> implements Function {
    public final String bookId;

    public CatalogSizeErrorMapper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public Object apply(Object o1) {
        Throwable it = (Throwable) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        LogUtils2.errorLogAlt("CatalogDataHelper", "[fetchCatalogDownloadSize]bookId = " + this.bookId + ",throwable = " + it);
        // Callers see a failed query as one with no entries rather than as an exception.
        return EmptyList.INSTANCE;
    }
}
