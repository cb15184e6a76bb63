/*
 * Turns a failed catalog request into a result built from the cached catalog, acting as an RxJava
 * error-mapping function. It pairs the section's stored book info with the list cached for the
 * book id, which CatalogCombiner writes on each success.
 */
package detail.catalog;

import app.book.data.BookDataRepository;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;

public final class CatalogFallbackFunction<T> implements Function<Throwable, Pair<ApiBookInfo, List<Catalog>>> {
    public final String bookId;
    public final CatalogDialog.CatalogSection page;

    public CatalogFallbackFunction(String bookId, CatalogDialog.CatalogSection page) {
        this.bookId = bookId;
        this.page = page;
    }

    @Override
    public final Pair<ApiBookInfo, List<Catalog>> apply(Throwable it) {
        try {
            // Fall back to the cached catalog; without one the original error is passed on
            List cache = BookDataRepository.getInstance().loadCatalogCache(this.bookId);
            // A null book info on the section or an empty cache rethrows the incoming error, so
            // subscribers still receive the failure.
            if (page.bookInfo == null || cache.isEmpty()) {
                throw it;
            }
            ApiBookInfo bookInfo = page.bookInfo;
            return new Pair<ApiBookInfo, List<Catalog>>(bookInfo, cache);
        } catch (Throwable thrown) {
            // Anything thrown in the block, whether the original error or one from loading the
            // cache, leaves as the same throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
