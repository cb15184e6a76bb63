/*
 * Stores each emitted BookProgress on the decor, where CatalogDataConsumer later reads it. A value
 * of any other type fails the cast with a ClassCastException.
 */
package app.detail.presenter;

import app.book.db.BookProgress;

import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;

import io.reactivex.functions.Consumer;

public final class ProfileConsumer<T> implements Consumer {

    public final ComicCatalogThumbDecor decor;

    public ProfileConsumer(ComicCatalogThumbDecor comicCatalogThumbDecor) {
        this.decor = comicCatalogThumbDecor;
    }

    @Override
    public void accept(Object param) {
        BookProgress progress = (BookProgress) param;
        decor.bookProgress = progress;
    }
}
