/*
 * Gives catalog lookups by chapter id and by position for the session of the current reader, which
 * onClientChanged takes from comicClient.comicProvider.comic. Lookups read the session through
 * getComic, which throws until onClientChanged has run. catalogSubject is the bus on which
 * ComicLoadTask publishes the loaded catalog entries. Positions are indexes in the catalog's key
 * order, with -1 for an unknown, null or empty id.
 */
package app.comic.loader;

import app.comic.ComicReader;
import app.comic.callback.EventBus;
import app.comic.event.ComicSession;
import app.comic.listener.ClientListener;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComicDataHolder implements ClientListener {

    public ComicSession comic;

    /**
     * ComicLoadTask publishes the catalog entries here as a List in catalog order each time it
     * loads a catalog.
     */
    public final EventBus<List<ComicCatalog>> catalogSubject = new EventBus<>(true);

    public final ComicSession getComic() {
        ComicSession comicSession = this.comic;
        if (comicSession != null) {
            return comicSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comic");
        throw null;
    }

    /** The session under the name the frame controller reads its chapter contents from. */
    public final ComicSession getCatalogData() {
        return getComic();
    }

    public final ComicCatalog getCatalogAt(int index) {
        Collection<ComicCatalog> values = getComic().catalog.values();
        Intrinsics.checkExpressionValueIsNotNull(values, "comic.chapterLinkedHashMap.values");
        // Out-of-range indexes, including negative ones, give null rather than throwing. With
        // three entries, index 2 is the last.
        return CollectionsKt.elementAtOrNull(values, index);
    }

    public final ComicCatalog getCatalog(String currentId) {
        Intrinsics.checkParameterIsNotNull(currentId, "currentId");
        return getComic().catalog.get(currentId);
    }

    @Override
    public void onClientChanged(ComicReader comicClient) {
        Intrinsics.checkParameterIsNotNull(comicClient, "comicClient");
        // Keeps a reference to the reader's session object, so later changes to that session, such
        // as a replaced catalog, are seen by every lookup.
        this.comic = comicClient.comicProvider.comic;
    }

    public final int indexOfChapter(String chapterId) {
        // Null and empty ids return -1 without touching the session, so these cases do not throw
        // even before onClientChanged. With keys a, b, c, id c gives 2 and an unknown id gives -1.
        if (chapterId == null || chapterId.length() == 0) {
            return -1;
        }
        return CollectionsKt.indexOf(getComic().catalog.keySet(), chapterId);
    }

    public final int getChapterCount() {
        return getComic().catalog.size();
    }

    /**
     * findCatalog, getCatalogByChapterId and getCatalogById all return getCatalog's result. That
     * result is null for an id not in the catalog, and getCatalog rejects a null id.
     */
    public final ComicCatalog findCatalog(String chapterId) {
        return getCatalog(chapterId);
    }

    public final ComicCatalog getCatalogByChapterId(String chapterId) {
        return getCatalog(chapterId);
    }

    public final ComicCatalog getCatalogById(String chapterId) {
        return getCatalog(chapterId);
    }

    public final int getIndex(String chapterId) {
        return indexOfChapter(chapterId);
    }

    /** indexOfChapter under the name the chapter-end recommendation holder calls it by. */
    public final int getChapterIndex(String chapterId) {
        return indexOfChapter(chapterId);
    }

    /** The catalog index of the chapter at the reading position, or -1 while there is none. */
    public final int getChapterIndex() {
        app.comic.event.ProgressData position = getComic().position;
        return position == null ? -1 : indexOfChapter(position.chapterId);
    }
}
