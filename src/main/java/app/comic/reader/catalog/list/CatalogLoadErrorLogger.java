/*
 * A shared, stateless RxJava consumer that ComicCatalogList attaches with doOnError to log a
 * failed catalogue fetch under the "ComicReaderCatalogItem" tag.
 */
package app.comic.reader.catalog.list;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class CatalogLoadErrorLogger<T> implements Consumer {
    public static final CatalogLoadErrorLogger INSTANCE = new CatalogLoadErrorLogger<>();

    @Override
    public void accept(Object o) {
        LogUtils2.errorLogAlt("ComicReaderCatalogItem", "[updateDataInCatalogList]e = " + (Throwable) o);
    }
}
