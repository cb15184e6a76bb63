/*
 * Loads a chapter's pages, runs them through the reader's paging machine, and caches and emits the
 * paged ChapterContent as a Single. Unlike LoadChapterCallable, it has no cache check and no
 * fallback: an ErrorResult from prepareChapter is rethrown unchanged, so the failure propagates
 * out of call().
 */
package app.comic.preload;

import comic.chain.ChapterPages;
import comic.chain.ChapterSource;
import app.comic.event.ChapterContent;
import app.comic.event.OriginalContentResult;
import app.comic.event.PageData;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;
import app.comic.loader.BaseComicLoader;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleJust;

import kotlin.collections.CollectionsKt;
import io.reactivex.SingleSource;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPagesCallable implements Callable<SingleSource<ChapterContent>> {
    public final String chapterId;
    public final ComicChapterLoader manager;

    public LoadPagesCallable(ComicChapterLoader comicChapterLoader, String chapterId) {
        this.manager = comicChapterLoader;
        this.chapterId = chapterId;
    }

    @Override
    public SingleSource<ChapterContent> call() {
        ChapterPages chapterPages;
        // prepareChapter with true only decides success here; the pages used below come from a
        // second load through prepareChapterDefault, whose result must also be an
        // OriginalContentResult or the cast throws ClassCastException.
        Result prepareChapter = this.manager.getClient().comicProvider.prepareChapter(this.chapterId, true);
        if (prepareChapter instanceof OriginalContentResult) {
            OriginalContentResult originalContentResult = (OriginalContentResult) BaseComicLoader.prepareChapterDefault(this.manager.getClient().comicProvider, this.chapterId, false, 2, null);
            ComicCatalog catalog = this.manager.getClient().catalogProvider.getCatalog(this.chapterId);
            if (catalog == null) {
                throw new IllegalStateException("comicCatalog is null");
            }
            // ChapterSource bundles the reader, the catalog and a mutable copy of the pages as the
            // paging machine's input; the machine's page list, not the raw pages, fills the cached
            // content.
            ChapterSource chapterSource = new ChapterSource(this.manager.getClient(), catalog, CollectionsKt.toMutableList(originalContentResult.content.pages));
            chapterPages = this.manager.getClient().pagingMachine.execute(chapterSource);
        } else {
            throw sneakyThrow(((ErrorResult) prepareChapter).throwable);
        }
        ChapterContent chapterContent = new ChapterContent(this.chapterId);
        List<PageData> contentPages = chapterContent.pages;
        List<PageData> pagedList = chapterPages.pages;
        Intrinsics.checkExpressionValueIsNotNull(pagedList, "pagingResult.pageList");
        contentPages.addAll(pagedList);
        // Overwrites any earlier loadedChapters entry for this id, including a loading
        // placeholder.
        this.manager.getClient().comicProvider.comic.loadedChapters.put(this.chapterId, chapterContent);
        return new SingleJust<>(chapterContent);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
