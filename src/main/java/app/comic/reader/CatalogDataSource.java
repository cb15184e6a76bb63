/*
 * Supplies a book's catalog entries as an RxJava Single, looked up by book id.
 */
package app.comic.reader;

import java.util.List;

import io.reactivex.Single;

public interface CatalogDataSource {

    Single<List<ComicCatalogItem>> fetchCatalogs(String bookId);
}
