package app.comic.reader;

import java.util.List;

import x.a.x_2;

public interface CatalogDataSource {

    /**
     * Fetches the catalog items for the book with the given id.
     */
    x_2<List<ComicCatalogItem>> fetchCatalogs(String bookId);
}
