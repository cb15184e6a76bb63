/*
 * Joins a book's info and catalog with its reading progress into one CatalogData2 for the catalog
 * section, acting as an RxJava BiFunction. Before building the result, it stores the catalog in
 * the repository's cache under the book id. CatalogFallbackFunction reads that cache back when a
 * later request fails.
 */
package detail.catalog;

import app.book.data.BookDataRepository;
import app.book.db.BookProgress;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;

public final class CatalogCombiner<T1, T2, R> implements BiFunction<Pair<ApiBookInfo, List<Catalog>>, BookProgress, CatalogDialog.CatalogSection.CatalogData2> {
    public final String bookId;
    public final CatalogDialog.CatalogSection page;

    public CatalogCombiner(String bookId, CatalogDialog.CatalogSection page) {
        this.bookId = bookId;
        this.page = page;
    }

    @Override
    public final CatalogDialog.CatalogSection.CatalogData2 apply(Pair<ApiBookInfo, List<Catalog>> t1, BookProgress t2) {
        BookDataRepository.getInstance().saveCatalogCache(this.bookId, t1.getSecond());
        return this.page.new CatalogData2(t1.getSecond(), t1.getFirst(), t2);
    }
}
