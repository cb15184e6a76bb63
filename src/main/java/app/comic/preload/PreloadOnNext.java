/*
 * RxJava function run when a preload trigger emits Unit: it asks the chapter loader to dispose the
 * loading-task result for the stored ViewChapters and PageMarker, then returns an empty
 * Completable.
 */
package app.comic.preload;

import app.comic.event.PageMarker;
import app.comic.event.ViewChapters;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadOnNext<T, R> implements Function {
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
        Intrinsics.checkParameterIsNotNull((Unit) unit, "it");
        // The work is done synchronously inside apply; the returned Completable completes at once
        // and carries no further work.
        this.manager.disposeLoadingTaskResult(this.catalog, this.preloadRequest);
        return CompletableEmpty.INSTANCE;
    }
}
