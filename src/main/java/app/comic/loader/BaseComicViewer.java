/*
 * Answers a reader's position and layout questions for ComicRepository from the reader's shared
 * state: the ComicSession at comicClient.comicProvider.comic and the RecyclerView under
 * comicClient.frameController. Chapter checks compare a chapter id's place among the catalog keys
 * with 0 or with the last index. Page checks compare page indexes with counts, and view checks ask
 * the LinearLayoutManager for visible positions. putPosition is the only method that writes: it
 * announces chapter changes, then stores the new position and moves the frame.
 */
package app.comic.loader;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.ChapterContent;
import app.comic.event.ComicSession;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import app.comic.event.ReadingFlag;
import app.comic.listener.ComicRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseComicViewer implements ComicRepository {

    /**
     * Read on every call rather than cached, so answers follow whatever session and view the
     * reader holds at that moment.
     */
    public final ComicReader comicClient;

    public BaseComicViewer(ComicReader comicClient) {
        Intrinsics.checkParameterIsNotNull(comicClient, "comicClient");
        this.comicClient = comicClient;
    }


    @Override
    public boolean isEmpty() {
        // True when CollectionsKt.indexOf over the catalog keys, plus one, equals the catalog size. With 5 catalog
        // entries, CollectionsKt.indexOf must return 4.
        ComicSession comic = comicClient.comicProvider.comic;
        // An empty catalog also gives true, since indexOf returns -1 and -1 + 1 equals size 0.
        return CollectionsKt.indexOf(comic.catalog.keySet(),
                comic.position.chapterId) + 1 == comic.catalog.size();
    }

    @Override
    public boolean isLoading() {
        ComicSession comic = comicClient.comicProvider.comic;
        // Uses the same CollectionsKt.indexOf lookup as isEmpty, but is true only when the result is 0.
        return CollectionsKt.indexOf(comic.catalog.keySet(),
                comic.position.chapterId) == 0;
    }

    @Override
    public boolean isInitialized() {
        Object layoutManager = comicClient.frameController.getRecyclerView().getLayoutManager();
        // Any other layout manager, or none, makes the result false instead of failing the cast
        // below.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isCached(PageData pageData) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        // True only for the catalog's first chapter. An id not in the catalog gives -1 and so
        // false.
        return CollectionsKt.indexOf(comicClient.comicProvider.comic.catalog.keySet(),
                pageData.chapterId) == 0;
    }

    @Override
    public boolean isDownloaded(PageData pageData) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        // Reads loadedChapters, not chapters. True when the page is the last of that chapter's
        // loaded pages, for example 12 pages and pageIndex 11; an unloaded chapter gives false.
        ChapterContent pair = comicClient.comicProvider.comic.loadedChapters.get(pageData.chapterId);
        return (pair != null && pair.pages != null && pair.pages.size() == pageData.pageIndex + 1);
    }


    @Override
    public boolean isAtBottom() {
        Object layoutManager = comicClient.frameController.getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // True when the last visible adapter position is the final item: 30 items with 29 last
        // visible gives 29 + 1 == 30. With nothing visible, findLastVisibleItemPosition returns
        // -1, which matches only an empty list.
        return linearLayoutManager != null
                && linearLayoutManager.findLastVisibleItemPosition() + 1
                == comicClient.frameController.getRecyclerView().getComicAdapter().dataList.size();
    }

    @Override
    public boolean isPreloading(PageData pageData) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        ComicSession comic = comicClient.comicProvider.comic;
        // True for the last catalog chapter. With an empty catalog, -1 + 1 == 0 makes it true for
        // any id.
        return CollectionsKt.indexOf(comic.catalog.keySet(),
                pageData.chapterId) + 1 == comic.catalog.size();
    }

    @Override
    public boolean isPageReady(PageData pageData) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        // Depends only on the index, so it is true for the first page of any chapter.
        return pageData.pageIndex == 0;
    }

    @Override
    public void putPosition(ProgressData progressData, PageMarker frameChange) {
        Intrinsics.checkParameterIsNotNull(progressData, "progressData");
        Intrinsics.checkParameterIsNotNull(frameChange, "frameChange");

        // Compares against the stored position before it is overwritten below; saving first would
        // hide every chapter change. The event carries the new chapter's catalog entry, the page
        // index and the marker.
        if (!Intrinsics.areEqual(comicClient.comicProvider.comic.position.chapterId,
                progressData.chapterId)) {
            comicClient.rawDataObservable.post(
                    new ChapterChangedArgs(comicClient,
                            comicClient.comicProvider.comicId,
                            comicClient.catalogProvider.getCatalog(progressData.chapterId),
                            progressData.pageIndex,
                            frameChange));
        }
        // An enabled ReadingFlag marker leaves the saved position as it was, while the frame still
        // moves.
        boolean shouldInterceptPositionSave = frameChange instanceof ReadingFlag
                && ((ReadingFlag) frameChange).enabled;
        if (!shouldInterceptPositionSave) {
            comicClient.comicProvider.comic.setPosition(progressData);
        }
        // Runs on every call, whether or not the position was saved.
        comicClient.frameController.updateFrame(progressData, frameChange);
    }

}
