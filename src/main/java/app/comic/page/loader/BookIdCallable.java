/*
 * Runs a catalog query for one book inside a Single and blocks until it yields a list of each
 * entry's timestamp as a Long. ItemIdMapper does the conversion, and CatalogSizeErrorMapper turns
 * any failure into an empty list.
 */
package app.comic.page.loader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public final class BookIdCallable<V> implements Callable {

    public final String bookId;

    public BookIdCallable(String str) {
        this.bookId = str;
    }

    @Override
    public Object call() {
        String bookId2 = this.bookId;
        Intrinsics.checkNotNullParameter(bookId2, "bookId");
        io.reactivex.Single mapList = new io.reactivex.internal.operators.single.SingleFromCallable<>(new CatalogQueryTask<>(true, bookId2));
        Intrinsics.checkNotNullExpressionValue(mapList, "bookId: String,\n        \u2026           list\n        }");
        // blockingGet holds the calling thread until the Single finishes. onErrorReturn sits after
        // map, so an error from the query or the mapping returns an empty list instead of being
        // thrown.
        return (List) mapList.map(ItemIdMapper.INSTANCE).onErrorReturn(new CatalogSizeErrorMapper<>(this.bookId)).blockingGet();
    }
}
