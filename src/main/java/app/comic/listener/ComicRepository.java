/*
 * Declares storage for a comic's chapters, catalog and reading position, along with page checks
 * such as cached, downloaded, ready and preloading. Chapter lookups and loads return untyped
 * Results, while the put methods take typed Results and store them against a ComicSession.
 */
package app.comic.listener;

import app.comic.event.ChapterContent;
import app.comic.event.ComicSession;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import comic.model.extra.Result;

import com.belnevio.comic.lib.model.ComicCatalog;

public interface ComicRepository {
    void clear(String id);

    Result getChapter(String id);

    Result getChapterResult(String id);

    ProgressData getPosition(String id);

    boolean isCached(PageData pageData);

    boolean isDownloaded(PageData pageData);

    boolean isEmpty();

    boolean isInitialized();

    boolean isLoading();

    boolean isPageReady(PageData pageData);

    boolean isAtBottom();

    boolean isPreloading(PageData pageData);

    Result loadChapter(String id, boolean flag);

    void putChapter(ComicSession comicSession, String id, Result<? extends ChapterContent> result);

    void putComicChapter(ComicSession comicSession, Result<? extends java.util.LinkedHashMap<String, ComicCatalog>> result);

    /**
     * A position is saved together with the PageMarker that names its source.
     */
    void putPosition(ProgressData progressData, PageMarker pageMarker);

    void remove(String id);

    void removeChapter(String id);

    void updateChapter(ComicSession comicSession, Result result);
}
