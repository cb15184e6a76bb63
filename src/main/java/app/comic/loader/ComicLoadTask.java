/*
 * Loads a comic's book details and catalog through the loader's delegate in a fixed order and
 * fills the loader's ComicSession with them. The book step runs removeChapter and
 * getChapterResult; on a BookResult it copies cover, author and title into the session and stores
 * the result with updateChapter. The catalog step runs clear and getChapter; on a CatalogResult it
 * replaces the session catalog, publishes the entries to the reader's catalogProvider, stores the
 * result with putComicChapter and then loads the saved position. A failing step stores an
 * ErrorResult through the same method and throws, so later steps never run.
 */
package app.comic.loader;

import android.os.Handler;

import app.comic.callback.EventBus;
import app.comic.callback.EventDispatchTask;
import app.comic.callback.EventListener;
import app.comic.event.BookResult;
import app.comic.event.CatalogResult;
import app.comic.event.ComicSession;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComicLoadTask<V> implements Callable<Unit> {

    public final BaseComicLoader loader;

    public ComicLoadTask(BaseComicLoader loader) {
        this.loader = loader;
    }

    @Override
    public Unit call() {
        Intrinsics.checkParameterIsNotNull(loader.comicId, "comicId");
        loader.getDelegate().removeChapter(loader.comicId);

        Intrinsics.checkParameterIsNotNull(loader.comicId, "comicId");
        Result result = loader.getDelegate().getChapterResult(loader.comicId);
        // Both checks are needed: a BookResult whose success flag is false is also rejected here,
        // and it ends in the IllegalArgumentException below unless it is an ErrorResult.
        if (!result.success || !(result instanceof BookResult)) {
            if (result instanceof ErrorResult) {
                loader.updateChapter(loader.comic, result);
                // The error is stored first and its throwable is then rethrown as is, so the
                // delegate's record and the caller's exception agree.
                throw sneakyThrow(((ErrorResult) result).throwable);
            }
            StringBuilder text = AppUtils.newBuilderWithText("prepare book result error, result type must be ComicResult or ErrorResult, now is ")
                    .append(result.getClass().getCanonicalName());
            IllegalArgumentException errorPair = new IllegalArgumentException(text.toString());
            loader.updateChapter(loader.comic, new ErrorResult(errorPair));
            throw errorPair;
        }
        ComicSession comic = loader.comic;

        BookResult bookResult = (BookResult) result;
        String coverUrl = bookResult.coverUrl;
        // Each copied value must be non-null. A null cover, author or name stops the load here,
        // before the result is stored with updateChapter.
        Objects.requireNonNull(comic);
        Intrinsics.checkParameterIsNotNull(coverUrl, "<set-?>");
        comic.cover = coverUrl;


        String authorName = bookResult.authorName;
        Objects.requireNonNull(comic);
        Intrinsics.checkParameterIsNotNull(authorName, "<set-?>");
        comic.author = authorName;

        String comicName = bookResult.comicName;
        Objects.requireNonNull(comic);
        Intrinsics.checkParameterIsNotNull(comicName, "<set-?>");
        comic.title = comicName;


        // Stores the BookResult only after all three session fields are set.
        loader.updateChapter(loader.comic, result);

        Intrinsics.checkParameterIsNotNull(loader.comicId, "comicId");
        loader.getDelegate().clear(loader.comicId);

        Intrinsics.checkParameterIsNotNull(loader.comicId, "comicId");
        Result result1 = loader.getDelegate().getChapter(loader.comicId);

        if (!result1.success || !(result1 instanceof CatalogResult)) {
            if (result1 instanceof ErrorResult) {

                loader.putComicChapter(loader.comic, result1);

                throw sneakyThrow(((ErrorResult) result1).throwable);
            }

            StringBuilder text2 = AppUtils.newBuilderWithText("prepare catalog result error, result type must be CatalogResult or ErrorResult, now is ")
                    .append(result1.getClass().getCanonicalName());
            IllegalArgumentException errorPair = new IllegalArgumentException(text2.toString());

            loader.putComicChapter(loader.comic, new ErrorResult(errorPair));
            throw errorPair;
        }

        LinkedHashMap<String, ComicCatalog> chapterLinkMap = ((CatalogResult) result1).chapterLinkMap;
        Objects.requireNonNull(comic);
        Intrinsics.checkParameterIsNotNull(chapterLinkMap, "<set-?>");

        // Replaces the catalog map itself, so the key order of chapterLinkMap becomes the order
        // that every index and first or last chapter check uses.
        comic.catalog = chapterLinkMap;
        ComicDataHolder catalogProvider = loader.getComicClient().catalogProvider;
        // Listeners receive a List copy of the catalog entries, not the map.
        List<ComicCatalog> list = CollectionsKt.toList(loader.comic.catalog.values());
        Objects.requireNonNull(catalogProvider);
        Intrinsics.checkParameterIsNotNull(list, "list");

        // Notify catalog listeners, through the bus handler when it has one.
        EventBus<List<ComicCatalog>> catalogSubject = catalogProvider.catalogSubject;
        synchronized (catalogSubject) {
            // Copies the listeners while holding the bus lock, so a listener added or removed
            // during dispatch does not change this round.
            EventListener[] listeners = catalogSubject.listeners.toArray(new EventListener[0]);
            if (listeners.length != 0) {
                Handler handler = catalogSubject.handler;
                for (EventListener listener : listeners) {
                    if (handler == null) {
                        // Without a handler, each listener runs on the thread calling call, while
                        // the bus lock is still held.
                        listener.onEvent(list);
                    } else {
                        // With a handler, delivery happens later on that handler's thread, so
                        // listeners may run after call has returned.
                        handler.post(new EventDispatchTask(catalogSubject, listener, list));
                    }
                }
            }
        }

        loader.putComicChapter(loader.comic, result1);
        Intrinsics.checkParameterIsNotNull(loader.comicId, "comicId");

        // Runs last, once the catalog is in place and stored. The position comes from the
        // delegate, not from the catalog.
        comic.setPosition(loader.getDelegate().getPosition(loader.comicId));

        ShareUtils.logComicDebug("[ComicDataLoad] load data over");

        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the branch visibly ends.
        throw (T) thrown;
    }
}
