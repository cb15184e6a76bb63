/*
 * Forwards a ComicCatalogThumbDecor's catalog to its listener each time the subscribed stream
 * emits. The emitted value is ignored and serves only as a trigger.
 */
package app.detail.presenter;

import app.book.db.BookProgress;
import app.comic.reader.ComicCatalogItem;

import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CatalogDataConsumer<T> implements Consumer<Object> {
    public final ComicCatalogThumbDecor decor;

    public CatalogDataConsumer(ComicCatalogThumbDecor comicCatalogThumbDecor) {
        this.decor = comicCatalogThumbDecor;
    }

    @Override
    public final void accept(Object o) {
        ComicCatalogThumbDecor.CatalogListener catalogListener;
        List<ComicCatalogItem> list = this.decor.catalogList;

        // Nothing is delivered until both the catalog list and the listener are set.
        if (list != null && (catalogListener = this.decor.listener) != null) {
            BookProgress bookProgress = this.decor.bookProgress;
            // The progress stored by ProfileConsumer is used when present; otherwise a new
            // BookProgress is passed, so the listener never gets null.
            if (bookProgress == null) {
                bookProgress = new BookProgress();
            }
            catalogListener.onCatalogLoaded(list, bookProgress);
        }
    }
}
