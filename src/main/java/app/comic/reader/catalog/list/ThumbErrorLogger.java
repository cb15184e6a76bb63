/*
 * A shared, stateless RxJava consumer that ComicCatalogList passes as the error handler of its
 * pinned-catalogue refetch; it logs the error under "ComicReaderCatalogItem".
 */
package app.comic.reader.catalog.list;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ThumbErrorLogger<T> implements Consumer {
    public static final ThumbErrorLogger INSTANCE = new ThumbErrorLogger<>();

    @Override
    public void accept(Object o) {
        LogUtils2.errorLogAlt("ComicReaderCatalogItem", "[updateThumbInAdapter]error = " + (Throwable) o);
    }
}
