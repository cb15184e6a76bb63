package app.comic.listener;

import app.comic.event.ComicSession;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import comic.model.extra.Result;

/**
 * Chapter lookups are keyed by String id, while page state queries take PageData.
 */
public interface ComicRepository {
    void clear(String id);

    /**
     * Chapter data comes back as the base Result type. CatalogResult and BookResult are subclasses
     * of it.
     */
    Result getChapter(String id);

    Result getChapterResult(String id);

    ProgressData getPosition(String id);

    boolean isCached(PageData pageData);

    boolean isDownloaded(PageData pageData);

    boolean isEmpty();

    boolean isInitialized();

    boolean isLoading();

    boolean isPageReady(PageData pageData);

    boolean isPrepared();

    boolean isPreloading(PageData pageData);

    Result loadChapter(String id, boolean flag);

    void putChapter(ComicSession comicSession, String id, Result result);

    void putComicChapter(ComicSession comicSession, Result result);

    void putPosition(ProgressData progressData, PageMarker pageMarker);

    void remove(String id);

    void removeChapter(String id);

    void updateChapter(ComicSession comicSession, Result result);
}
