/*
 * Loads chapters into the reader's recycler view and keeps its page list centred on the current
 * chapter. seekToProgress finds the catalog entry for a progress point and calls
 * dispatchLoadingTask. That method may first show loading placeholders, then loads the chapter on
 * the io scheduler, rebuilds the adapter list on the main thread through disposeLoadingTaskResult,
 * and afterwards preloads the previous and next chapters. Two Disposable fields hold the chapter
 * load and the neighbour preload, and each new request disposes the running one first. The shared
 * comic.loadedChapters map and the lookups findPreviousCatalog and findNextCatalog tie the steps
 * together.
 */
package app.comic.preload;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import comic.chain.ChapterPages;
import comic.chain.ChapterSource;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.ChapterContent;
import app.comic.event.ComicSession;
import app.comic.event.ErrorPageData;
import app.comic.event.FlaggedPageData;
import app.comic.event.IndexedPageData;
import app.comic.event.LoadingPageData;
import app.comic.event.NullPageSource;
import app.comic.event.PageData;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import app.comic.event.ReadingFlag;
import app.comic.event.ViewChapters;
import comic.model.extra.DataResult;
import app.comic.loader.ComicDataHolder;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.belnevio.comic.lib.recycler.AbsComicAdapter;
import com.belnevio.comic.lib.recycler.ComicAdapter;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;
import com.belnevio.comic.lib.view.AbsComicLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class ComicChapterLoader extends BaseComicController {

    /**
     * The chapter load started by the latest dispatchLoadingTask. It is disposed before the next
     * one starts, so an older load's result never reaches the adapter.
     */
    public Disposable loadingTask;

    /**
     * The neighbour preload started after a chapter load lands. Each new preload replaces it in
     * the same way.
     */
    public Disposable prepareNearbyTask;

    /**
     * The recycler view is taken from the layout here, so getComicRecyclerView works from
     * construction on.
     */
    public ComicChapterLoader(AbsComicLayout comicLayout) {
        Intrinsics.checkParameterIsNotNull(comicLayout, "comicLayout");
        ComicRecyclerView comicRecyclerView = comicLayout.getComicRecyclerView();
        Intrinsics.checkParameterIsNotNull(comicRecyclerView, "<set-?>");
        this.comicRecyclerView = comicRecyclerView;
    }

    /**
     * Turns a chapter's raw page list into display pages. The catalog and pages go into a
     * ChapterSource, the reader's pagingMachine executes it, and the resulting pages are copied in
     * order into a new ChapterContent for chapterId. It needs an attached client, since getClient
     * throws otherwise.
     */
    public static final ChapterContent createChapterData(ComicChapterLoader comicChapterLoader, String chapterId, ComicCatalog comicCatalog, List rawPages) {
        ChapterSource chapterSource = new ChapterSource(comicChapterLoader.getClient(), comicCatalog, rawPages);
        ChapterPages pagingResult = comicChapterLoader.getClient().pagingMachine.execute(chapterSource);

        ChapterContent chapterData = new ChapterContent(chapterId);
        List<PageData> contentPages = chapterData.pages;
        List<PageData> pagedList = pagingResult.pages;
        Intrinsics.checkExpressionValueIsNotNull(pagedList, "pagingResult.pageList");
        contentPages.addAll(pagedList);
        return chapterData;
    }

    @Override
    public void seekToProgress(ProgressData progressData, PageMarker iFrameChange) {
        Intrinsics.checkParameterIsNotNull(progressData, "progressData");
        Intrinsics.checkParameterIsNotNull(iFrameChange, "iFrameChange");
        // Before onClientChanged runs there is no reader to look anything up in, so the call is
        // ignored instead of throwing.
        if (this.client == null) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(progressData, "progressData");
        ComicCatalog comicCatalog = getClient().catalogProvider.getCatalogById(progressData.chapterId);
        // A chapter id that is missing from the catalog makes the seek do nothing.
        if (comicCatalog != null) {
            ShareUtils.logComicDebug("[ComicDataLoad] seekToProgress ");
            dispatchLoadingTask(comicCatalog, iFrameChange);
        }
    }

    @Override
    public void loadCurrentProgress() {
        if (this.client == null) {
            return;
        }
        // The position is announced on the event registry before seeking, so listeners learn the
        // chapter and page even if the seek finds no catalog entry. The catalog passed along may
        // be null.
        ProgressData currentProgress = getClient().comicProvider.comic.position;
        getClient().rawDataObservable.publish(new ChapterChangedArgs(getClient(), getClient().comicProvider.comicId, getClient().catalogProvider.getCatalogById(currentProgress.chapterId), currentProgress.pageIndex, new NullPageSource()));
        seekToProgress(currentProgress, new NullPageSource());
    }

    public final void scrollToPosition(final int position) {
        // Only a LinearLayoutManager is scrolled; offset 0 puts the item's top at the list's top.
        // With any other layout manager, only the posted step below runs.
        RecyclerView.LayoutManager layoutManager = getComicRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        // Posted so that it runs after the scroll has been laid out, because findViewByPosition
        // only returns attached views. It may still yield null, which is logged and passed on
        // unchanged.
        getComicRecyclerView().post(new Runnable() {
            @Override
            public final void run() {
                ComicChapterLoader.this.getComicRecyclerView().handleScrolled(ComicChapterLoader.this.getComicRecyclerView(), 0, 0, true);
                ComicRecyclerView comicRecyclerView = ComicChapterLoader.this.getComicRecyclerView();
                int targetPosition = position;
                View view = null;
                RecyclerView.LayoutManager layoutManager2 = comicRecyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    view = layoutManager2.findViewByPosition(targetPosition);
                }
                ShareUtils.logComicDebug(AppUtils.newBuilderWithText("blockView:").append(String.valueOf(view)).toString());
                comicRecyclerView.dispatchHolderScroll(view, 0, true);
            }
        });
    }

    /**
     * A null catalog, as for the missing neighbour of the first or last chapter, gives an
     * immediate success carrying ChapterContent.EMPTY instead of an error. The preload's zip
     * therefore always gets both sides.
     */
    public final Single<DataResult<ChapterContent>> loadChapterData2(ComicCatalog comicCatalog) {
        if (comicCatalog == null) {
            ChapterContent chapterContent = ChapterContent.NONE;
            ChapterContent chapterContent2 = ChapterContent.EMPTY;
            DataResult dataResult = new DataResult(chapterContent2, null);
            SingleJust singleJust = new SingleJust(dataResult);
            Intrinsics.checkExpressionValueIsNotNull(singleJust, "Single.just(DataResult(C…pterContent.EMPTY, null))");
            return singleJust;
        }
        String chapterId = comicCatalog.getChapterId();
        LoadChapterCallable loadChapterCallable = new LoadChapterCallable(this, chapterId);
        // Deferred, so the chapter is loaded on each subscription and on the subscriber's
        // scheduler, not while this method runs.
        Single deferred = new SingleDefer(loadChapterCallable);
        Intrinsics.checkExpressionValueIsNotNull(deferred, "Single.defer {\n         …}\n            }\n        }");
        Single mapped = deferred.map(ChapterDataMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "loadChapterData(comicCat…esult(it, null)\n        }");
        return mapped;
    }

    /**
     * Needs an attached client. The steps are an optional placeholder display, cancelling the
     * previous load, and a new load whose result is shown and then followed by neighbour
     * preloading.
     */
    public void dispatchLoadingTask(final ComicCatalog comicCatalog, final PageMarker iFrameChange) {
        Intrinsics.checkParameterIsNotNull(comicCatalog, "comicCatalog");
        Intrinsics.checkParameterIsNotNull(iFrameChange, "iFrameChange");
        // The placeholder path runs only the first time a chapter is requested and only when
        // comicConfig reports ready. Storing the placeholder in loadedChapters at once sends a
        // repeat request for the same chapter straight to the real load.
        if (getClient().comicProvider.comic.loadedChapters.get(comicCatalog.getChapterId()) == null && getClient().comicConfig.isReady()) {
            ChapterContent chapterContent = new ChapterContent(comicCatalog.getChapterId());
            // One loading page stands in for the whole chapter until its real pages arrive.
            chapterContent.pages.add(new LoadingPageData(0, null, comicCatalog.getChapterId(), 0, 0, false, 58));
            getClient().comicProvider.comic.loadedChapters.put(comicCatalog.getChapterId(), chapterContent);
            ComicCatalog findPreviousCatalog = findPreviousCatalog(comicCatalog.getChapterId());
            String previousChapterId = findPreviousCatalog == null ? null : findPreviousCatalog.getChapterId();
            ChapterContent previousContent = getClient().comicProvider.findChapterContent(previousChapterId);
            // A neighbour with no cached content gets a one-page loading placeholder. A neighbour
            // that does not exist, at either end of the catalog, stays null and adds no pages.
            if (previousContent == null && previousChapterId != null) {
                previousContent = new ChapterContent(comicCatalog.getChapterId());
                previousContent.pages.add(new LoadingPageData(0, null, previousChapterId, 0, 0, false, 58));
            }
            ComicCatalog findNextCatalog = findNextCatalog(comicCatalog.getChapterId());
            String nextChapterId = findNextCatalog == null ? null : findNextCatalog.getChapterId();
            ChapterContent nextContent = getClient().comicProvider.findChapterContent(nextChapterId);
            if (nextContent == null && nextChapterId != null) {
                nextContent = new ChapterContent(comicCatalog.getChapterId());
                nextContent.pages.add(new LoadingPageData(0, null, nextChapterId, 0, 0, false, 58));
            }
            // Shows the placeholders right away, before the real load is even subscribed.
            disposeLoadingTaskResult(new ViewChapters(chapterContent, previousContent, nextContent), iFrameChange);
        }
        Disposable currentTask = this.loadingTask;
        CancelPreviousTask cancelAction = CancelPreviousTask.INSTANCE;
        Intrinsics.checkParameterIsNotNull(cancelAction, "blockIfDispose");
        // Disposing an unfinished load keeps its result from arriving after this newer one; the
        // cancel action only logs.
        if (currentTask != null && !currentTask.isDisposed()) {
            cancelAction.invoke();
            currentTask.dispose();
        }
        // Runs on the io scheduler. The neighbours are looked up again here, after the load, from
        // the loader's cache only. A neighbour not yet cached comes back null, and no placeholder
        // replaces it.
        this.loadingTask = loadChapterData2(comicCatalog).map(new Function() {
            @Override
            public Object apply(Object obj) {
                DataResult dataResult = (DataResult) obj;
                Intrinsics.checkParameterIsNotNull(dataResult, "it");
                ShareUtils.logComicDebug("[ComicDataLoad] dispatchLoadingTask change thread ");
                ComicCatalog findPreviousCatalog2 = ComicChapterLoader.this.findPreviousCatalog(comicCatalog.getChapterId());
                String previousChapterId = findPreviousCatalog2 == null ? null : findPreviousCatalog2.getChapterId();
                ComicCatalog findNextCatalog2 = ComicChapterLoader.this.findNextCatalog(comicCatalog.getChapterId());
                String nextChapterId = findNextCatalog2 == null ? null : findNextCatalog2.getChapterId();
                ChapterContent nextContent = ComicChapterLoader.this.getClient().comicProvider.findChapterContent(nextChapterId);
                ChapterContent previousContent = ComicChapterLoader.this.getClient().comicProvider.findChapterContent(previousChapterId);
                Object data = dataResult.data;
                Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                ChapterContent loadedContent = (ChapterContent) data;
                return new ViewChapters(loadedContent, previousContent, nextContent);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                // Back on the main thread, the adapter list is rebuilt first, and then the
                // neighbour preload starts.
                ViewChapters viewChapters = (ViewChapters) obj;
                ShareUtils.logComicDebug("[ComicDataLoad] dispatchLoadingTask dispose Loading TaskResult Start");
                ComicChapterLoader comicChapterLoader = ComicChapterLoader.this;
                Intrinsics.checkExpressionValueIsNotNull(viewChapters, "it");
                comicChapterLoader.disposeLoadingTaskResult(viewChapters, iFrameChange);
                ShareUtils.logComicDebug("[ComicDataLoad] dispatchLoadingTask dispose Loading TaskResult End");
                ShareUtils.logComicDebug("[ComicDataLoad] dispatchLoadingTask start loading prepareNearbyData");
                ComicChapterLoader comicChapterLoader2 = ComicChapterLoader.this;
                PageMarker pageMarker = iFrameChange;
                Disposable disposable = comicChapterLoader2.prepareNearbyTask;
                StopPreloadAction stopAction = StopPreloadAction.INSTANCE;
                Intrinsics.checkParameterIsNotNull(stopAction, "blockIfDispose");
                // Same cancel pattern as for the chapter load: a preload still running from an
                // earlier request is disposed first.
                if (disposable != null && !disposable.isDisposed()) {
                    stopAction.invoke();
                    disposable.dispose();
                }
                // The neighbours are found relative to the chapter that actually loaded, not the
                // catalog entry that was requested.
                ComicCatalog findPreviousCatalog2 = comicChapterLoader2.findPreviousCatalog(viewChapters.currentChapter.chapterId);
                ComicCatalog findNextCatalog2 = comicChapterLoader2.findNextCatalog(viewChapters.currentChapter.chapterId);
                // Both neighbours are loaded together and merged into viewChapters. A neighbour
                // that fails keeps whatever content viewChapters already held.
                Completable preload = Single.zip(comicChapterLoader2.loadChapterData2(findPreviousCatalog2), comicChapterLoader2.loadChapterData2(findNextCatalog2), new ChapterResultCombiner(viewChapters)).onErrorReturn(LoadErrorHandler.INSTANCE).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(new PreloadOnNext(comicChapterLoader2, viewChapters, pageMarker));
                Intrinsics.checkExpressionValueIsNotNull(preload, "Single.zip(createLoading…able.complete()\n        }");
                // The zip and both chapter loads run on the io scheduler. PreloadOnNext runs on
                // the main thread because of the observeOn placed before it.
                Completable preloadOnIo = preload.subscribeOn(Schedulers.io());
                PreloadErrorHandler errorHandler = new PreloadErrorHandler(viewChapters);
                // Errors raised after onErrorReturn, such as from PreloadOnNext's completable, go
                // to PreloadErrorHandler with the same viewChapters. The subscription is kept so
                // that the next request can dispose it.
                comicChapterLoader2.prepareNearbyTask = new io.reactivex.internal.operators.completable.CompletableResumeNext(preloadOnIo, errorHandler).subscribe();
                ShareUtils.logComicDebug("[ComicDataLoad] dispatchLoadingTask start loading prepareNearbyData End");
            }
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
    }

    /**
     * Rebuilds the adapter's list around viewChapters and then scrolls to the saved progress. The
     * list is the last prepareCount pages of the previous chapter, every page of the current one,
     * then the first prepareCount pages of the next. For example, prepareCount 2 with chapters of
     * 10, 15 and 12 pages gives 2 + 15 + 2 = 19 items. A missing neighbour adds nothing.
     */
    public void disposeLoadingTaskResult(ViewChapters viewChapters, PageMarker iFrameChange) {
        Intrinsics.checkParameterIsNotNull(viewChapters, "viewChapters");
        Intrinsics.checkParameterIsNotNull(iFrameChange, "iFrameChange");
        ShareUtils.logComicDebug("[ComicDataLoad] disposeLoadingTaskResult step1");
        RecyclerView.Adapter adapter = getComicRecyclerView().getAdapter();
        // Without a ComicAdapter the list is left unchanged, but the scroll step below still runs.
        if (!(adapter instanceof ComicAdapter)) {
            adapter = null;
        }
        AbsComicAdapter comicAdapter = (ComicAdapter) adapter;
        if (comicAdapter != null) {
            Intrinsics.checkParameterIsNotNull(viewChapters, "viewChapters");
            ArrayList newPageList = new ArrayList();
            // The number of neighbour pages comes from comicConfig.getDirection(), used as it
            // stands.
            final int prepareCount = comicAdapter.comicClient.comicConfig.getDirection();
            ChapterContent preChapter = viewChapters.preChapter;
            if (preChapter != null) {
                StringBuilder newBuilderWithText = AppUtils.newBuilderWithText("[setChapters]pre pageList.size = ");

                ShareUtils.logComicDebug(AppUtils.appendListSize(preChapter.pages, newBuilderWithText));
                List<PageData> pages = preChapter.pages;
                Intrinsics.checkNotNullParameter(pages, "<this>");
                // A negative count is rejected with IllegalArgumentException before any page is
                // taken. A count of zero takes no pages, and a count at or above the chapter size
                // takes the whole chapter.
                if (prepareCount < 0) {
                    throw new IllegalArgumentException(AppUtils.concatIntStr("Requested element count ", prepareCount, " is less than zero.").toString());
                }
                // the last prepareCount pages of the previous chapter
                List previousTail;
                if (prepareCount == 0) {
                    previousTail = EmptyList.INSTANCE;
                } else {
                    int size = pages.size();
                    if (prepareCount >= size) {
                        previousTail = CollectionsKt.toList(pages);
                    } else if (prepareCount == 1) {
                        previousTail = AppUtilsKt.singletonListOf(CollectionsKt.last(pages));
                    } else {
                        ArrayList tail = new ArrayList(prepareCount);
                        // RandomAccess lists are read by index from size - prepareCount, and other
                        // lists are walked with a list iterator from that same index. For example,
                        // size 10 and count 3 take indices 7, 8 and 9.
                        if (pages instanceof RandomAccess) {
                            for (int i = size - prepareCount; i < size; i++) {
                                tail.add(pages.get(i));
                            }
                        } else {
                            Iterator<PageData> listIterator = pages.listIterator(size - prepareCount);
                            while (listIterator.hasNext()) {
                                tail.add(listIterator.next());
                            }
                        }
                        previousTail = tail;
                    }
                }
                newPageList.addAll(previousTail);
            }
            StringBuilder newBuilderWithText2 = AppUtils.newBuilderWithText("[setChapters]cur pageList.size = ");
            ShareUtils.logComicDebug(AppUtils.appendListSize(viewChapters.currentChapter.pages, newBuilderWithText2));
            newPageList.addAll(viewChapters.currentChapter.pages);
            ChapterContent nextChapter = viewChapters.nextChapter;
            if (nextChapter != null) {
                StringBuilder newBuilderWithText3 = AppUtils.newBuilderWithText("[setChapters]next pageList.size = ");
                ShareUtils.logComicDebug(AppUtils.appendListSize(nextChapter.pages, newBuilderWithText3));
                // take returns at most the list's size, so a short next chapter contributes all of
                // its pages.
                newPageList.addAll(CollectionsKt.take(nextChapter.pages, prepareCount));
            }
            // DiffUtil compares the old and new lists and notifies the adapter only of the changed
            // rows. dataList is replaced before dispatching, so the adapter's notifications read
            // the new list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ComicAdapter.Callback(comicAdapter.dataList, newPageList));
            Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(C…urPageList, newPageList))");
            Intrinsics.checkParameterIsNotNull(newPageList, "<set-?>");
            comicAdapter.dataList = newPageList;
            ShareUtils.logComicDebug(AppUtils.newBuilderWithText("[setChapters]newPageList.size = ").append(newPageList.size()).toString());
            diffResult.dispatchUpdatesTo(comicAdapter);
            ShareUtils.logComicDebug("[ComicDataLoad] setComicAdapter Data");
        }
        ShareUtils.logComicDebug("[ComicDataLoad] disposeLoadingTaskResult set Chapters final");
        ProgressData progressData = getClient().comicProvider.comic.position;
        // A finished chapter or a negative page index resets to position 0. That item may be the
        // previous chapter's tail, not the current chapter's first page.
        if (progressData.completed || progressData.pageIndex < 0) {
            scrollToPosition(0);
        } else if (!(iFrameChange instanceof ReadingFlag)) {
            Iterator<PageData> it = getComicRecyclerView().getComicAdapter().dataList.iterator();
            int position = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object item = it.next();
                int nextPosition = position + 1;
                // position goes negative only if the int count overflows, which throws.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PageData pageData = (PageData) item;
                if ((pageData instanceof IndexedPageData) && Intrinsics.areEqual(progressData.chapterId, pageData.chapterId) && progressData.pageIndex == ((IndexedPageData) pageData).pageNumber) {
                    // For example, with a two-page previous tail and progress on page 0 of the
                    // current chapter, an IndexedPageData whose pageNumber is 0 sits at position
                    // 2, and the list scrolls to 2.
                    scrollToPosition(position);
                    break;
                }
                if ((pageData instanceof ErrorPageData) && Intrinsics.areEqual(progressData.chapterId, pageData.chapterId) && progressData.pageIndex == pageData.pageIndex) {
                    scrollToPosition(position);
                    break;
                } else if ((pageData instanceof FlaggedPageData) && Intrinsics.areEqual(progressData.chapterId, pageData.chapterId) && progressData.pageIndex == pageData.pageIndex && ((FlaggedPageData) pageData).flagged) {
                    scrollToPosition(position);
                    break;
                } else {
                    if ((pageData instanceof LoadingPageData) && Intrinsics.areEqual(progressData.chapterId, pageData.chapterId) && progressData.pageIndex == pageData.pageIndex) {
                        scrollToPosition(position);
                        break;
                    }
                    position = nextPosition;
                }
            }
        }
        ShareUtils.logComicDebug("[ComicDataLoad] disposeLoadingTaskResult  notify end");
    }

    /**
     * Returns the catalog entry after chapterId, or null for an empty id, an id not in the
     * catalog, or the last chapter. It walks a snapshot of the catalog map's values to find the
     * id's index i, then asks the holder for getCatalogAt(i + 1) when i + 1 is below
     * getChapterCount. With chapters a, b and c, id c sits at 2, and 3 is not below 3, so the
     * result is null.
     */
    public final ComicCatalog findNextCatalog(String chapterId) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        ComicDataHolder comicDataHolder = getClient().catalogProvider;
        Objects.requireNonNull(comicDataHolder);
        int index = 0;
        if (!(chapterId.length() == 0)) {
            ComicSession comicSession = comicDataHolder.comic;
            // Throws if the holder has no comic session yet.
            if (comicSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("comic");
                throw null;
            }
            Collection<ComicCatalog> values = comicSession.catalog.values();
            Intrinsics.checkExpressionValueIsNotNull(values, "comic.chapterLinkedHashMap.values");
            for (Object item : CollectionsKt.toList(values)) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (Intrinsics.areEqual(((ComicCatalog) item).getChapterId(), chapterId) && nextIndex < comicDataHolder.getChapterCount()) {
                    return comicDataHolder.getCatalogAt(nextIndex);
                } else {
                    index = nextIndex;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Mirror of findNextCatalog: a match at index i returns getCatalogAt(i - 1), so with chapters
     * a, b and c, id b gives getCatalogAt(0). The first chapter and any unknown id give null.
     * There is no empty-id shortcut, and it throws UninitializedPropertyAccessException when the
     * holder has no comic session.
     */
    public final ComicCatalog findPreviousCatalog(String chapterId) {
        Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        ComicDataHolder comicDataHolder = getClient().catalogProvider;
        ComicSession comicSession = comicDataHolder.comic;
        if (comicSession != null) {
            Collection<ComicCatalog> values = comicSession.catalog.values();
            Intrinsics.checkExpressionValueIsNotNull(values, "comic.chapterLinkedHashMap.values");
            int index = 0;
            for (Object item : CollectionsKt.toList(values)) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(((ComicCatalog) item).getChapterId(), chapterId) && index - 1 >= 0) {
                    return comicDataHolder.getCatalogAt(index - 1);
                }
                index = nextIndex;
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comic");
        throw null;
    }
}
