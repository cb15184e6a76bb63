/*
 * Defines the comic feature's service contract: opening the reader, fetching page URLs and
 * catalogs as RxJava Singles, managing full-chapter caches, building the download dialog,
 * providing the catalog cache and preloading upcoming chapters. It extends SchemeTarget, so an
 * implementation can be looked up through the scheme service registry, as ComicImpl does with
 * ServiceLocator.
 */
package com.fenrivel.novel.feature.comic;

import android.content.Context;

import app.report2.PageRecorder;
import app.comic.reader.CatalogDataSource;
import app.comic.reader.ComicEntryType;
import app.widget.scheme.SchemeTarget;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public interface IComic extends SchemeTarget{

    void openComic(Context context,
                   String bookId, PageRecorder recorder,
                   String chapterId, int pageIndex, Integer requestCode, String fromUg);

    /**
     * @param comicChapterId chapter id
     */
    Single<List<String>> getPageUrls(
            String bookId, String comicChapterId, ComicResolution comicResolution);


    /**
     * Pairs with deleteFullCache, and both identify an entry by book id and chapter id. In
     * ComicImpl, deleteFullCache clears only the ComicChapterCache entry.
     */
    void cacheFullComic(String bookId,String comicChapterId);

    void deleteFullCache(String bookId,String comicChapterId);

    Single<Map<String, ComicCatalog>> getCatalogs(String bookId, boolean autoCache, boolean isInitDownloads);

    /** getCatalogs with isInitDownloads false. */
    default Single<Map<String, ComicCatalog>> getCatalogs(String bookId, boolean autoCache) {
        // Lets callers that only care about the first flag avoid spelling out the third argument.
        return getCatalogs(bookId, autoCache, false);
    }

    AbsComicDownloadDialog createDownloadDialog(
        Context context,
        String bookId,
        String currentChapterId,
        int totalChapterCount
    );

    CatalogDataSource getCacheProvider();

    /**
     * preloadCount and decodeSize are separate counts. ComicImpl does nothing when preloadCount is
     * zero or below, or while memory optimisation is on.
     */
    void preloadNextChapter(String bookId, boolean forceRequestCatalog, int preloadCount,
                                   int decodeSize, ComicEntryType preloadFromType);

}
