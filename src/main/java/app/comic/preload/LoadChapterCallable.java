/*
 * Produces the ChapterContent for one chapter id as a Single, for use as a deferred source in an
 * RxJava chain. It first reuses the reader's loadedChapters cache, then loads through
 * BaseComicLoader, then falls back to the chapters map, and finally builds a one-page error
 * chapter. The last three routes store their result in loadedChapters so the next call hits the
 * cache. Each of them needs the chapter's catalog from the catalog provider and throws
 * IllegalStateException when it is missing.
 */
package app.comic.preload;

import app.comic.event.ChapterContent;
import app.comic.event.ErrorPageData;
import app.comic.event.LoadingPageData;
import app.comic.event.OriginalContentResult;
import app.comic.event.PageData;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;
import app.comic.loader.BaseComicLoader;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadChapterCallable<V> implements Callable {
    public final String chapterId;
    public final ComicChapterLoader manager;

    public LoadChapterCallable(ComicChapterLoader comicChapterLoader, String str) {
        this.manager = comicChapterLoader;
        this.chapterId = str;
    }

    @Override
    public Object call() {
        Single single;
        if (this.manager.getClient().comicProvider.comic.loadedChapters.get(this.chapterId) != null) {
            ChapterContent chapterContent = this.manager.getClient().comicProvider.comic.loadedChapters.get(this.chapterId);
            List<PageData> list;
            PageData firstPage;
            // A cached entry with a null page list leaves firstPage null, which is not a loading
            // page, so that entry is returned as it is.
            if (chapterContent != null && (list = chapterContent.pages) != null) {
                firstPage = list.get(0);
            } else {
                firstPage = null;
            }
            // A cached chapter is reused unless it still shows the loading placeholder.
            if (!(firstPage instanceof LoadingPageData)) {
                single = Single.just(this.manager.getClient().comicProvider.comic.loadedChapters.get(this.chapterId));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(client.comic\u2026terProcessMap[chapterId])");
                return single;
            }
        }
        // A result other than OriginalContentResult is cast to ErrorResult below, so any other
        // Result type would throw ClassCastException there.
        Result result = BaseComicLoader.prepareChapterDefault(this.manager.getClient().comicProvider, this.chapterId, false, 2, null);
        if (result instanceof OriginalContentResult) {
            ComicCatalog catalog = this.manager.getClient().catalogProvider.getCatalog(this.chapterId);
            if (catalog == null) {
                throw new IllegalStateException("comicCatalog is null");
            }
            // The loaded pages are copied into a mutable list and passed with the catalog to
            // createChapterData; its result, not the raw loader content, is cached and emitted.
            ChapterContent createChapterData = ComicChapterLoader.createChapterData(this.manager, this.chapterId, catalog, CollectionsKt.toMutableList(((OriginalContentResult) result).content.pages));
            this.manager.getClient().comicProvider.comic.loadedChapters.put(this.chapterId, createChapterData);
            single = new SingleJust<>(createChapterData);
        } else {
            ErrorResult errorResult = (ErrorResult) result;
            // On a load error, a chapter already present in the chapters map is rebuilt from its
            // pages instead of becoming an error chapter.
            ChapterContent chapterContent2 = this.manager.getClient().comicProvider.comic.chapters.get(this.chapterId);
            if (chapterContent2 != null) {
                ComicCatalog catalog2 = this.manager.getClient().catalogProvider.getCatalog(this.chapterId);
                if (catalog2 == null) {
                    throw new IllegalStateException("comicCatalog is null");
                }
                ChapterContent createChapterData2 = ComicChapterLoader.createChapterData(this.manager, this.chapterId, catalog2, CollectionsKt.toMutableList(chapterContent2.pages));
                this.manager.getClient().comicProvider.comic.loadedChapters.put(this.chapterId, createChapterData2);
                single = new SingleJust<>(createChapterData2);
            } else {
                ChapterContent chapterContent3 = new ChapterContent(this.chapterId);
                // The error page carries the throwable's toString text as its message.
                ErrorPageData errorPageData = new ErrorPageData(0, null, this.chapterId, 0, 0, errorResult.throwable.toString(), false, 90);
                chapterContent3.pages.add(0, errorPageData);
                ComicCatalog catalog3 = this.manager.getClient().catalogProvider.getCatalog(this.chapterId);
                if (catalog3 == null) {
                    throw new IllegalStateException("comicCatalog is null");
                }
                ChapterContent createChapterData3 = ComicChapterLoader.createChapterData(this.manager, this.chapterId, catalog3, CollectionsKt.toMutableList(chapterContent3.pages));
                // The error chapter is also stored in chapters, so a later failed load for this id
                // takes the branch above and rebuilds from this error page instead of creating a
                // new one.
                this.manager.getClient().comicProvider.comic.chapters.put(this.chapterId, chapterContent3);
                this.manager.getClient().comicProvider.comic.loadedChapters.put(this.chapterId, createChapterData3);
                single = new SingleJust<>(createChapterData3);
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(single, "if (result is OriginalCo\u2026      }\n                }");
        return single;
    }
}
