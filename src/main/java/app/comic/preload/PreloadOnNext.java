package app.comic.preload;

import app.comic.event.PageMarker;
import app.comic.event.ViewChapters;

import x.a.f0.o;
import x.a.g0.e.a.c;

import z.q_2;
import z.x.c.k;

public final class PreloadOnNext<T, R> implements o {
    public final ViewChapters catalog;
    public final PageMarker preloadRequest;
    public final ComicChapterLoader manager;

    public PreloadOnNext(ComicChapterLoader comicChapterLoader, ViewChapters viewChapters, PageMarker pageMarker) {
        this.catalog = viewChapters;
        this.preloadRequest = pageMarker;
        this.manager = comicChapterLoader;
    }

    @Override
    public Object apply(Object unit) {
        // Any other input type fails this cast. The value itself is not used: each emission calls
        // disposeLoadingTaskResult for this catalog and marker.
        k.h((q_2) unit, "it");
        this.manager.disposeLoadingTaskResult(this.catalog, this.preloadRequest);
        return c.a;
    }
}
