/*
 * Keeps three page slots, previous, current and next, in pageDatas, each bound to the
 * PageViewLayout at the same index in pageLayouts, and fills them from the client's chapter
 * caches. onPageLoaded sets a page with the neighbours that rebuildPageData and adjustPageData
 * derive, rebinds the views and, when the options are enabled, calls dispatchTurn. That method
 * loads the current page on an io thread, applies a pending redirect and preloads neighbours, then
 * stores the slots on the main thread through the page interceptor. prepareTurn and resetTurn
 * rotate the views before they reload. attachReader must run first, because it creates the views.
 */
package app.reader.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import app.share.util.ShareUtils;
import reader.ReaderClient;
import reader.args.ClearArgs;
import reader.args.LayerChangeArgs;
import reader.args.LayerListArgs;
import reader.args.PageViewHolderArgs;
import app.reader.lib.core.args.PageRemovedArgs;
import reader.args.PageViewLayoutArgs;
import reader.args.PagesArgs;
import reader.args.PairPageLayer;
import reader.args.Result;
import reader.args.TimedPageArgs;
import app.cache3.ChapterContentProcessor;
import app.cache3.ChapterCache;
import app.cache.parse.ContentParserArgs;
import app.cache.parse.LayoutData;
import app.reader.api.ReaderModel;
import app.reader.api.ReaderStyle;
import chapter.ChapterData;
import chapter.ChapterInfo2;
import chapter.OriginalContentResult;
import app.reader.dispatch.Listener;
import reader.transition.BaseOptions;
import reader.transition.FlagOptions;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.data.PageData;
import app.reader.scroll.AbstractPageController;
import app.reader.scroll.PageEventListener;
import app.reader.scroll.RedirectModel;
import app.ui.screen.UiUtils;
import app.util2.AppUtils;
import app.tool.base.array.ArrayUtils;
import com.belnevio.reader.lib.drawlevel.view.PageView;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeOnErrorReturn;
import io.reactivex.internal.operators.maybe.MaybeZipArray;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PageLayoutManager extends AbstractPageController {
    /**
     * Views paired by index with pageDatas; they are null until attachReader creates them, and
     * rotateLayouts reorders them on turns, so a given view moves between slots.
     */
    public PageViewLayout[] pageLayouts;
    /**
     * performLoad sets this to -1 when the chapter has no cached layout, and its one-shot paging
     * listener sets it to the index of the page it finds; it stays -1 if no line matched.
     */
    public int pendingPageIndex;
    /**
     * Chapter that performLoad is waiting for when it had no cached layout.
     */
    public String pendingChapterId;
    /**
     * Observer of the latest dispatchTurn load; isFlipping reports on it, the next dispatchTurn
     * hands it to disposeWithBlock and onDestroy disposes it.
     */
    public Disposable dispatchTask;
    /**
     * Subscription of the background neighbour preload that dispatchTurn starts; it is stopped
     * before each new preload and in onDestroy.
     */
    public Disposable preloadTask;
    // previous, current and next page
    public final PageData[] pageDatas = new PageData[3];

    /**
     * Builds a chapter's page list. When the layout cache still holds split lines, it paginates
     * them again with layoutLines, taking chapter info from the cached ChapterData and using empty
     * strings for a missing name, summary or remark. Otherwise it loads the original content,
     * honouring useCache, and parses the whole chapter. An empty line list counts as absent.
     */
    public static final List loadChapterPages(PageLayoutManager manager, String chapterId, boolean useCache) throws InterruptedException {
        List<BasePage> lines = manager.getChapterLines(chapterId);
        List<PageData> pages;
        if (lines != null && !lines.isEmpty()) {
            ShareUtils.logReaderDebug(AppUtils.concat("使用缓存分行数据，chapterId=", chapterId));
            ChapterData chapterData = manager.layoutCache.getChapter(chapterId);
            ChapterContentProcessor processor = manager.getClient().chapterProcessor;
            String remark = "";
            String chapterName;
            if (chapterData == null || (chapterName = chapterData.chapterName) == null) {
                chapterName = "";
            }
            String summary;
            if (chapterData == null || (summary = chapterData.summary) == null) {
                summary = "";
            }
            if (chapterData != null) {
                String chapterRemark = chapterData.remark;
                if (chapterRemark != null) {
                    remark = chapterRemark;
                }
            }
            pages = processor.layoutLines(lines, new ChapterInfo2(chapterId, chapterName, summary, remark)).getPageDataList();
        } else {
            OriginalContentResult originalContentResult = (OriginalContentResult) manager.getClient().contentSource.loadOriginalContent(chapterId, useCache);
            ReaderClient client = manager.getClient();
            ChapterInfo2 chapterInfo = originalContentResult.chapterInfo;
            String originalContent = originalContentResult.originalContent;
            ContentParserArgs parserArgs = new ContentParserArgs(client, chapterInfo, originalContent);
            pages = manager.getClient().chapterProcessor.parseChapter(parserArgs).getPageDataList();
        }
        return pages;
    }

    @Override
    public View getPreviousPageView() {
        return pageLayouts[0];
    }

    @Override
    public PageData getCachedPageData() {
        // In the turn modes that UiUtils.isFirstGroup accepts, the cached page is the current
        // slot. Otherwise it is the page bound to the frame pager's first visible child, or null
        // when there is no child or that child is not a PageViewLayout.
        boolean isFirstGroup = UiUtils.isFirstGroup(getFramePager().getPageTurnMode());
        PageData pageData = null;
        if (isFirstGroup) {
            pageData = pageDatas[1];
        } else {
            List<View> visibleChildren = getFramePager().getVisibleChildren();
            Object first = CollectionsKt.firstOrNull(visibleChildren);
            PageViewLayout pageViewLayout = first instanceof PageViewLayout ? (PageViewLayout) first : null;
            if (pageViewLayout != null) {
                pageData = pageViewLayout.getPageData();
            }
        }
        return pageData;
    }

    @Override
    public PageData getCurrentPageData() {
        return pageDatas[1];
    }

    @Override
    public boolean hasNextPageData() {
        return pageDatas[2] != null;
    }

    @Override
    public boolean hasPreviousPageData() {
        return pageDatas[0] != null;
    }

    @Override
    public boolean isFlipping() {
        return !ShareUtils.isDisposedOrNull(dispatchTask);
    }

    @Override
    public View getCurrentPageView() {
        return pageLayouts[1];
    }

    /**
     * Returns page, code and a handled flag. With no current page the result is null, 0, false. If
     * the current page's flag pair for the operation is marked handled, it returns that page, the
     * pair's code and true. Otherwise, when the page has a last line, operations 1 and 2 come back
     * as the code with a null page, and every other case gives 0. For example, operation 2,
     * unhandled, on a page with lines gives null, 2, false.
     */
    @Override
    public Triple<Object, Integer, Boolean> handlePageOperation(int operation) {
        PageData current = pageDatas[1];
        Integer zero = 0;
        if (current == null) {
            return new Triple<>(null, zero, Boolean.FALSE);
        }
        BasePage lastLine = current.getLastLine();
        Pair<Integer, Boolean> operationResult = current.getFlagPair(operation);
        Boolean handled = operationResult.getSecond();
        return handled.booleanValue() ? new Triple<>(current, operationResult.getFirst(), Boolean.TRUE)
                : lastLine != null
                ? operation != 1
                ? operation != 2 ? new Triple<>(null, zero, Boolean.FALSE) : new Triple<>(null, Integer.valueOf(2), Boolean.FALSE)
                : new Triple<>(null, Integer.valueOf(1), Boolean.FALSE) : new Triple<>(null, zero, Boolean.FALSE);
    }

    /**
     * The coordinates are not used; each scroll only reapplies the configured background, which
     * applyBackground clears in vertical scroll mode.
     */
    @Override
    public void scrollTo(int x, int y) {
        ReaderStyle readerConfig = getClient().readerConfig;
        Drawable background = readerConfig.getBackground();
        applyBackground(background);
    }

    /**
     * After layout the views are rebound to the current slots, listeners get disabled options so
     * nothing reloads, and the background is reapplied.
     */
    @Override
    public void onFinishLayout() {
        refreshAllLayouts();
        onLayoutRefreshed();
        ReaderStyle readerConfig = getClient().readerConfig;
        Drawable background = readerConfig.getBackground();
        applyBackground(background);
    }

    /**
     * Moves to the page that holds paragraph paraIndex at character offset. With a cached layout
     * it loads the first page that has a RangeSpanRenderer line whose leftIndex equals paraIndex
     * and whose baseIndex to minIndex range contains offset; if there is none it calls onNotFound.
     * Without a cached layout it marks the chapter as pending, listens once for the paging result
     * to find the page there and, if reload is set, starts loading through a placeholder page.
     */
    @Override
    public void performLoad(final String chapterId, final int paraIndex, final int offset, boolean reload, BaseOptions type, final Function0<Unit> onNotFound) {
        ShareUtils.logReaderDebug(AppUtils.appendAndToString(new StringBuilder().append("定位内容到: chapterId = ").append(chapterId)
                .append(", paraIndex = ").append(paraIndex).append(", offset = "), offset, '.'));
        LayoutData layoutData = layoutCache.getLayoutData(chapterId);
        if (layoutData != null) {
            Collection pages = layoutData.getPageDataList();
            if (pages != null && !pages.isEmpty()) {
                PageData target = null;
                pageLoop:
                for (PageData pageData : layoutData.getPageDataList()) {
                    Iterator<BasePage> lineIterator = pageData.getLines().iterator();
                    while (true) {
                        if (!lineIterator.hasNext()) {
                            continue pageLoop;
                        }
                        BasePage lineData = lineIterator.next();
                        if (lineData instanceof RangeSpanRenderer) {
                            RangeSpanRenderer rangeSpanRenderer = (RangeSpanRenderer) lineData;
                            // Example: paraIndex 3 and offset 40 match a line with leftIndex 3,
                            // baseIndex 0 and minIndex 59, since 0 ≤ 40 ≤ 59; both ends are
                            // inclusive.
                            if (rangeSpanRenderer.leftIndex == paraIndex && rangeSpanRenderer.baseIndex <= offset && offset <= rangeSpanRenderer.minIndex) {
                                ShareUtils.logReaderDebug("有缓存，定位到第%d页.", pageData.index);
                                target = pageData;
                                break;
                            }
                        }
                    }
                    // Reached only after a match, because an exhausted page moves on to the next
                    // page; this stops the scan at the first matching page.
                    break;
                }
                if (target != null) {
                    onPageLoaded(target, type);
                    return;
                }
                // A cached layout with no matching line ends here; onNotFound may be null, and
                // then nothing happens.
                if (onNotFound != null) {
                    onNotFound.invoke();
                }
                return;
            }
        }
        // No cached layout: the target chapter is remembered, with -1 as the page index not yet
        // found.
        pendingChapterId = chapterId;
        pendingPageIndex = -1;
        // The listener removes itself on its first event, so it handles a single paging result,
        // which it reads as a LayerListArgs. Its scan matches the cached case but records the page
        // index in pendingPageIndex instead of loading the page.
        getClient().eventBus.subscribe(new Listener() {
            @Override
            public void onEvent(Object event) {
                LayerListArgs pagingProcessDoneArgs = (LayerListArgs) event;
                getClient().eventBus.unsubscribe(this);
                Iterable<PageData> pageDataList = pagingProcessDoneArgs.layers;
                pageLoop:
                for (PageData pageData : pageDataList) {
                    Iterator<BasePage> lineIterator = pageData.getLines().iterator();
                    while (true) {
                        if (!lineIterator.hasNext()) {
                            continue pageLoop;
                        }
                        BasePage lineData = lineIterator.next();
                        if (lineData instanceof RangeSpanRenderer) {
                            RangeSpanRenderer rangeSpanRenderer = (RangeSpanRenderer) lineData;
                            if (rangeSpanRenderer.leftIndex == paraIndex) {
                                int baseIndex = rangeSpanRenderer.baseIndex;
                                if (baseIndex <= offset && offset <= rangeSpanRenderer.minIndex) {
                                    ShareUtils.logReaderDebug("没有缓存，定位到第%d页.", pageData.index);
                                    pendingPageIndex = pageData.index;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                // -1 here means no page in the paging result held the paragraph and offset.
                if (pendingPageIndex == -1) {
                    if (onNotFound != null) {
                        onNotFound.invoke();
                    }
                }
            }
        });
        // The placeholder has index 0, an empty name and no lines; onPageLoaded derives its
        // neighbours and, when type.enabled is true, dispatchTurn loads the chapter.
        if (reload) {
            ShareUtils.logReaderDebug("重新触发章节加载");
            onPageLoaded(new PageData(chapterId, 0, "", CollectionsKt.emptyList()), type);
        }
    }

    /**
     * A null page or a detached client only logs. Otherwise the slots become the derived previous
     * page, the page itself and the derived next page, without the interceptor. Listeners then
     * hear of the new current page, the views are rebound, the bind time is logged and, if
     * type.enabled is true, dispatchTurn loads the page in full.
     */
    @Override
    public void onPageLoaded(PageData pageData, BaseOptions type) {
        if (pageData == null) {
            ShareUtils.logReaderError("current pageData is null");
            return;
        }
        if (!hasClient()) {
            ShareUtils.logReaderError("client为空，页面可能已销毁");
            return;
        }
        // rebuildPageData and adjustPageData also store refreshed neighbours on a PairPageLayer,
        // so this call can change the page passed in.
        updateCurrentPageData(new PageData[]{rebuildPageData(pageData), pageData, adjustPageData(pageData)}, type, false);
        long realtime = SystemClock.elapsedRealtime();
        PageViewHolderArgs pageInfoArgs = new PageViewHolderArgs(pageDatas[1], type);
        if (!listeners.isEmpty()) {
            for (PageEventListener pageTurnLogic : listeners) {
                pageTurnLogic.onPageEvent(pageInfoArgs);
            }
        }
        refreshAllLayouts();
        ShareUtils.logReaderDebug("setCurrentData: 刷新布局耗时: %dms", SystemClock.elapsedRealtime() - realtime);
        if (type.enabled) {
            dispatchTurn(type);
        }
    }

    /**
     * Forward turn: the old current view becomes previous, the old next view becomes current and
     * the old previous view is reused as next, then the old next page is loaded into the slots
     * with FlagOptions(false, 1).
     */
    @Override
    public void prepareTurn() {
        rotateLayouts(1, 2, 0);
        onPageLoaded(pageDatas[2], new FlagOptions(false, 1));
    }

    /**
     * Backward turn: the old next view becomes previous, the old previous view becomes current and
     * the old current view becomes next, then the old previous page is loaded.
     */
    @Override
    public void resetTurn() {
        rotateLayouts(2, 0, 1);
        onPageLoaded(pageDatas[0], new FlagOptions(false, 1));
    }

    /**
     * Needs no load in three cases: a null page gives PageData.EMPTY, a PairPageLayer is passed
     * through, and a page without a chapter id gives EMPTY. Otherwise MaybeDefer creates a
     * PageLoadCallable on each subscription, so the load runs on the subscribing thread, and an
     * error becomes a Result carrying the throwable instead of an error signal.
     */
    public final Maybe<Result<PageData>> createDataMaybe(PageData pageData) {
        Maybe shared;
        if (pageData == null) {
            Result result = new Result<>(PageData.EMPTY, null);
            shared = new MaybeJust<>(result);
        } else if (pageData instanceof PairPageLayer) {
            Result result = new Result<>(pageData, null);
            shared = new MaybeJust<>(result);
        } else {
            String chapterId = pageData.chapterId;
            Maybe source;
            if (chapterId == null || chapterId.length() == 0) {
                source = Maybe.just(PageData.EMPTY);
            } else {
                PageLoadCallable loader = new PageLoadCallable<>(this, pageData);
                source = new MaybeDefer<>(loader);
            }
            Maybe mapped = source.map(PageDataWrapper.INSTANCE);
            shared = new MaybeOnErrorReturn<>(mapped, ChapterLoadErrorMapper.INSTANCE);
        }
        return shared;
    }

    /**
     * Derives the page for the next slot. For a PairPageLayer it takes the layer's next page,
     * swaps in the cached page at the same chapter and index when one exists, and stores that back
     * as right; other pages go through findNextPageData. It then keeps stepping forward past pages
     * whose isValid is false, and returns null when it runs out.
     */
    @Override
    public PageData adjustPageData(PageData pageData) {
        PageData pageData2;
        if (pageData instanceof PairPageLayer) {
            PairPageLayer pairPageLayer = (PairPageLayer) pageData;
            PageData next = pairPageLayer.getNextPageData();
            if (next != null) {
                PageData pageData3 = getPageDataAt(next.chapterId, next.index);
                if (pageData3 != null) {
                    next = pageData3;
                }
            }
            pairPageLayer.right = next;
            pageData2 = pairPageLayer.getNextPageData();
        } else {
            pageData2 = findNextPageData(pageData);
        }
        while (pageData2 != null && !pageData2.isValid()) {
            pageData2 = findNextPageData(pageData2);
        }
        return pageData2;
    }

    /**
     * Builds the three views with ids 0 to 2; each shares the client's draw helper and takes
     * readerConfig.getTextColor() as its background colour. It reads the client, so attachReader
     * calls it after attaching.
     */
    public PageViewLayout[] createPageLayouts(Context context) {
        PageViewLayout[] pageViewLayoutArr = new PageViewLayout[3];
        for (int i = 0; i < 3; i++) {
            PageViewLayout pageViewLayout = new PageViewLayout(context, i);
            pageViewLayout.setDrawHelper(getClient().drawHelper);
            ReaderStyle readerConfig = getClient().readerConfig;
            pageViewLayout.setBackgroundColor(readerConfig.getTextColor());
            pageViewLayoutArr[i] = pageViewLayout;
        }
        return pageViewLayoutArr;
    }

    /**
     * Loads the page's neighbours that are not cached yet. A PairPageLayer names its own
     * neighbours. For other pages the search starts from a page 0 of the same chapter with no
     * lines, and the find steps treat such a page as a chapter boundary, so the neighbours come
     * from the previous and next chapters. Results are written only into a PairPageLayer; for
     * other pages the completable just waits for the loads.
     */
    public final Completable prepareNearbyData(PageData pageData) {
        PageData previous;
        PageData next;
        if (pageData instanceof PairPageLayer) {
            PairPageLayer pairPageLayer = (PairPageLayer) pageData;
            previous = pairPageLayer.getPreviousPageData();
            next = pairPageLayer.getNextPageData();
        } else {
            PageData start = new PageData(pageData.chapterId, 0, pageData.getName(), CollectionsKt.emptyList());
            previous = rebuildPageData(start);
            next = adjustPageData(start);
        }
        // True when there is nothing to load on that side: either there is no neighbour, or its
        // chapter already has cached pages.
        boolean hasPrevious = previous == null || getPageDataAt(previous.chapterId, previous.index) != null;
        boolean hasNext = next == null || getPageDataAt(next.chapterId, next.index) != null;
        if (hasPrevious && hasNext) {
            return CompletableEmpty.INSTANCE;
        }
        Maybe single;
        // Both sides are missing: the two loads are zipped and merged by PageResultMerger, and if
        // either Maybe completes empty the zip completes empty too.
        if (!hasPrevious && !hasNext) {
            Maybe<Result<PageData>> previousPageDataMaybe = createDataMaybe(previous);
            Maybe<Result<PageData>> nextPageDataMaybe = createDataMaybe(next);
            PageResultMerger merger = new PageResultMerger<>(pageData);
            MaybeSource[] sources = {previousPageDataMaybe, nextPageDataMaybe};
            single = new MaybeZipArray<>(sources, Functions.toFunction(merger));
        } else if (!hasPrevious) {
            // Only one side is missing, so only that load runs, and NearbyPageBinder writes it as
            // left for direction 0 or right for direction 1.
            Maybe<Result<PageData>> previousPageDataMaybe = createDataMaybe(previous);
            NearbyPageBinder binder = new NearbyPageBinder<>(0, pageData);
            single = new MaybeMap<>(previousPageDataMaybe, binder);
        } else {
            Maybe<Result<PageData>> nextPageDataMaybe = createDataMaybe(next);
            NearbyPageBinder binder = new NearbyPageBinder<>(1, pageData);
            single = new MaybeMap<>(nextPageDataMaybe, binder);
        }
        // Errors are logged and replaced by Unit, then CompletableMapper completes, so a failed
        // preload still lets the completable finish normally.
        MaybeOnErrorReturn onErrorReturn = new MaybeOnErrorReturn<>(single, PreloadErrorLogger.INSTANCE);
        return new MaybeFlatMapCompletable<>(onErrorReturn, CompletableMapper.INSTANCE);
    }

    /**
     * Trims the layout cache. An empty excludeIds evicts everything; otherwise each entry whose
     * key is not listed is removed. It iterates over LruCache.snapshot, which is a copy, so
     * removing from the live cache inside the loop is allowed. Example: excludeIds holding only b,
     * over keys a, b and c, leaves only b.
     */
    @Override
    public void beforeTurn(ClearArgs args) {
        ChapterCache cache = this.layoutCache;
        ShareUtils.logReaderDebug("clear layout data cache: " + args);
        String[] excludeIds = args.excludeIds;
        if (excludeIds.length == 0) {
            LruCache<String, LayoutData> layoutDataCache = cache.layoutDataCache;
            layoutDataCache.evictAll();
        } else {
            HashSet set = new HashSet<>(args.excludeIds.length);
            String[] ids = args.excludeIds;
            int length = ids.length;
            for (int i = 0; i < length; i++) {
                set.add(ids[i]);
            }
            LruCache<String, LayoutData> layoutDataCache = cache.layoutDataCache;
            Map<String, LayoutData> snapshot = layoutDataCache.snapshot();
            for (Map.Entry<String, LayoutData> entry : snapshot.entrySet()) {
                String key = entry.getKey();
                if (!ArrayUtils.contains(args.excludeIds, key)) {
                    cache.layoutDataCache.remove(key);
                }
            }
        }
    }

    /**
     * Replaces the slots, then updates views and listeners. pageDataArr fills slots from index 0,
     * so a shorter array leaves the later slots unchanged. With intercept set, the page
     * interceptor gets the live slot array and its time is reported as success or failure; an
     * exception is logged, not rethrown. Views whose bound page changed are deselected, and each
     * old page no longer in any slot is announced with PageRemovedArgs.
     */
    public final void updateCurrentPageData(PageData[] pageDataArr, BaseOptions baseOptions, boolean intercept) {
        PageData[] previousPages = new PageData[3];
        previousPages[0] = pageDatas[0];
        previousPages[1] = pageDatas[1];
        previousPages[2] = pageDatas[2];
        int length = pageDataArr.length;
        for (int i = 0; i < length; i++) {
            pageDatas[i] = pageDataArr[i];
        }
        if (intercept) {
            long realtime = SystemClock.elapsedRealtime();
            try {
                getClient().pageInterceptor.setConfig(new PagesArgs(getClient(), pageDatas, baseOptions));
                ShareUtils.logReaderDebug("处理拦截页面耗时: " + (SystemClock.elapsedRealtime() - realtime) + "ms.");
                getClient().monitor.reportTiming("reader_sdk_page_intercept", true, realtime);
            } catch (Exception e) {
                getClient().monitor.reportTiming("reader_sdk_page_intercept", false, realtime);
                ShareUtils.logReaderError("拦截页面数据出错: " + Log.getStackTraceString(e));
            }
        }
        int length2 = pageDatas.length;
        for (int i = 0; i < length2; i++) {
            PageData shownPage = pageLayouts[i].getPageData();
            PageData newPage = pageDatas[i];
            // A view counts as unchanged when it shows the same object, or a page with the same
            // chapter id, index and line count and the identical last-line object; a null on one
            // side only counts as changed.
            if (!(shownPage == newPage || shownPage != null && newPage != null && TextUtils.equals(shownPage.chapterId, newPage.chapterId)
                    && shownPage.index == newPage.index && shownPage.getLines().size() == newPage.getLines().size()
                    && shownPage.getLastLine() == newPage.getLastLine())) {
                PageViewLayout pageViewLayout = pageLayouts[i];
                ReaderStyle readerConfig = getClient().readerConfig;
                readerConfig.getPageTurnMode();
                pageViewLayout.setItemsSelected(false);
            }
        }
        // notify about pages that are no longer held
        for (int i = 0; i < 3; i++) {
            if (previousPages[i] != null) {
                int length3 = pageDatas.length;
                int j = 0;
                while (true) {
                    boolean stillHeld;
                    if (j < length3) {
                        // Slots are compared by identity. Example: turning forward from A, B, C to
                        // B, C, D announces only A; an old page held in two slots and then dropped
                        // is announced twice.
                        if (previousPages[i] != pageDatas[j]) {
                            j++;
                            continue;
                        }
                        stillHeld = true;
                    } else {
                        stillHeld = false;
                    }
                    if (!stillHeld) {
                        getClient().eventBus.post(new PageRemovedArgs(previousPages[i], intercept));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns null when the chapter has no cached pages. An index below 0 or past the end is
     * clamped to the last page: with 5 pages, -1 and 7 both give the page at index 4.
     * findPrevPageData relies on this and uses index -1 to mean a chapter's last page.
     */
    public final PageData getPageDataAt(String chapterId, int index) {
        List<PageData> list = getChapterPageList(chapterId);
        if (list != null && !list.isEmpty()) {
            return list.get(index < 0 || index >= list.size() ? list.size() - 1 : index);
        }
        return null;
    }

    /**
     * Steps one page forward. A page with no lines is treated as a chapter boundary and yields the
     * next chapter's first cached page. Otherwise index plus one is checked against the chapter's
     * cached page count: past the end it moves to page 0 of the next chapter, else it takes the
     * cached page at that index. Missing pages become placeholders with no lines, and null means
     * there is no next chapter.
     */
    public final PageData findNextPageData(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        String nextChapterId = getClient().chapterNavigator.getNextChapterId(pageData.chapterId);
        if (pageData.getLines().isEmpty()) {
            if (TextUtils.isEmpty(nextChapterId)) {
                return null;
            }
            List<PageData> chapterPageList = getChapterPageList(nextChapterId);
            if (chapterPageList != null) {
                PageData first = CollectionsKt.firstOrNull(chapterPageList);
                if (first != null) {
                    return first;
                }
            }
            return new PageData(nextChapterId, 0, "", CollectionsKt.emptyList());
        }
        // An uncached chapter has a count of 0, so any of its pages steps into the next chapter.
        // Example: with 10 cached pages, index 9 gives 10, which is not below 10, so the next
        // chapter starts.
        int pageCount = getChapterPageCount(pageData.chapterId);
        int index = pageData.index + 1;
        if (index >= pageCount) {
            if (nextChapterId == null || nextChapterId.length() == 0) {
                return null;
            }
            PageData pageDataAt = getPageDataAt(nextChapterId, 0);
            return pageDataAt == null ? new PageData(nextChapterId, 0, "", CollectionsKt.emptyList()) : pageDataAt;
        }
        PageData pageDataAt = getPageDataAt(pageData.chapterId, index);
        if (pageDataAt != null) {
            return pageDataAt;
        }
        PageData placeholder = new PageData(pageData.chapterId, index, "", CollectionsKt.emptyList());
        // The placeholder keeps the count of the page it came from.
        placeholder.count = pageData.count;
        return placeholder;
    }

    /**
     * Trims the chapter data cache by the same rule as beforeTurn: an empty excludeIds evicts
     * everything, otherwise unlisted keys are removed while iterating a snapshot copy.
     */
    @Override
    public void afterTurn(ClearArgs args) {
        ChapterCache cache = this.layoutCache;
        ShareUtils.logReaderDebug("clear chapter cache: " + args);
        String[] excludeIds = args.excludeIds;
        if (excludeIds.length == 0) {
            LruCache<String, ChapterData> chapterCache = cache.chapterCache;
            chapterCache.evictAll();
        } else {
            HashSet set = new HashSet<>(args.excludeIds.length);
            String[] ids = args.excludeIds;
            int length = ids.length;
            for (int i = 0; i < length; i++) {
                set.add(ids[i]);
            }
            LruCache<String, ChapterData> chapterCache = cache.chapterCache;
            Map<String, ChapterData> snapshot = chapterCache.snapshot();
            for (Map.Entry<String, ChapterData> entry : snapshot.entrySet()) {
                String key = entry.getKey();
                if (!ArrayUtils.contains(args.excludeIds, key)) {
                    cache.chapterCache.remove(key);
                }
            }
        }
    }

    /**
     * Keeps only the RangeSpanRenderer entries of the chapter's cached line list, in order.
     * Returns null when there is no layout data or no line list, and an empty list when no line
     * qualifies.
     */
    public final List<BasePage> getChapterLines(String chapterId) {
        LayoutData layoutData = layoutCache.getLayoutData(chapterId);
        ArrayList list = null;
        Iterable lineList;
        if (layoutData != null) {
            lineList = layoutData.lineList;
        } else {
            lineList = null;
        }
        if (lineList != null) {
            list = new ArrayList<>();
            for (Object line : lineList) {
                if (line instanceof RangeSpanRenderer) {
                    list.add(line);
                }
            }
        }
        return list;
    }

    public final List<PageData> getChapterPageList(String chapterId) {
        LayoutData layoutData = layoutCache.getLayoutData(chapterId);
        return layoutData != null ? layoutData.getPageDataList() : null;
    }

    /**
     * Zero for a chapter without cached pages, which findNextPageData treats as already past the
     * end.
     */
    public final int getChapterPageCount(String chapterId) {
        List<PageData> chapterPageList = getChapterPageList(chapterId);
        return chapterPageList != null && !chapterPageList.isEmpty() ? chapterPageList.size() : 0;
    }

    @Override
    public PageData getNextPageData() {
        return pageDatas[2];
    }

    /**
     * Mirror of findNextPageData going back. A page with no lines yields the previous chapter's
     * last cached page. From index 0 it asks for index -1 of the previous chapter, which
     * getPageDataAt clamps to that chapter's last page. Placeholders for an uncached previous
     * chapter use index -1. A placeholder inside the same chapter keeps the target index but,
     * unlike the forward case, not the count.
     */
    public final PageData findPrevPageData(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        String prevChapterId = getClient().chapterNavigator.getPrevChapterId(pageData.chapterId);
        boolean empty = pageData.getLines().isEmpty();
        if (empty) {
            if (prevChapterId == null || prevChapterId.length() == 0) {
                return null;
            }
            List<PageData> chapterPageList = getChapterPageList(prevChapterId);
            if (chapterPageList != null) {
                PageData last = CollectionsKt.lastOrNull(chapterPageList);
                if (last != null) {
                    return last;
                }
            }
            return new PageData(prevChapterId, -1, "", CollectionsKt.emptyList());
        }
        int index = pageData.index - 1;
        if (index < 0) {
            if (prevChapterId == null || prevChapterId.length() == 0) {
                return null;
            }
            PageData pageDataAt = getPageDataAt(prevChapterId, index);
            return pageDataAt == null ? new PageData(prevChapterId, -1, "", CollectionsKt.emptyList()) : pageDataAt;
        }
        PageData pageDataAt = getPageDataAt(pageData.chapterId, index);
        return pageDataAt == null ? new PageData(pageData.chapterId, index, "", CollectionsKt.emptyList()) : pageDataAt;
    }

    @Override
    public View getNextPageView() {
        return pageLayouts[2];
    }

    /**
     * Reports vertical scroll mode; when it is on, dispatchTurn preloads neighbours synchronously.
     */
    public boolean isConfigFlagEnabled() {
        ReaderStyle readerConfig = getClient().readerConfig;
        return readerConfig.isVerticalScroll();
    }

    /**
     * Posts LayerChangeArgs for the current page; with no current page nothing is posted.
     */
    @Override
    public void onTurnStart(BaseOptions type) {
        PageData current = pageDatas[1];
        if (current != null) {
            getClient().eventBus.post(new LayerChangeArgs(current, type));
        }
    }

    /**
     * Rebinds only the first view whose page is equal to the argument, compared with equals and
     * nulls allowed; if no view matches or the view has no single page view, nothing happens.
     */
    public final void updatePageView(PageData pageData) {
        PageViewLayout pageViewLayout = null;
        for (PageViewLayout layout : pageLayouts) {
            if (Intrinsics.areEqual(layout.getPageData(), pageData)) {
                pageViewLayout = layout;
                break;
            }
        }
        if (pageViewLayout != null) {
            PageView pageView = pageViewLayout.getSinglePageView();
            if (pageView != null) {
                pageView.bindPageData(pageData);
            }
        }
    }

    /**
     * Hands each slot's page, with the view at the same index, to pageViewUpdateHandler, then
     * marks only the view in the current position as selected. rotateLayouts reorders views but
     * not pages, so this pairing is what binds rotated views to their new pages.
     */
    public final void refreshAllLayouts() {
        ReaderModel updateHandler = getClient().pageViewUpdateHandler;
        int length = pageDatas.length;
        for (int i = 0; i < length; i++) {
            PageViewLayout pageViewLayout = pageLayouts[i];
            PageData pageData = pageDatas[i];
            ReaderClient client = getClient();
            updateHandler.setModel(new PageViewLayoutArgs(pageViewLayout, pageData, client));
        }
        for (PageViewLayout pageViewLayout : pageLayouts) {
            ReaderStyle readerConfig = getClient().readerConfig;
            readerConfig.getPageTurnMode();
            boolean isCurrent = true;
            if (pageViewLayout != pageLayouts[1]) {
                isCurrent = false;
            }
            pageViewLayout.setItemsSelected(isCurrent);
        }
    }

    /**
     * Tells the listeners that the views were bound again to the current pages. Nothing is to be
     * loaded, so the options are disabled.
     */
    public void onLayoutRefreshed() {
        if (!listeners.isEmpty()) {
            PageViewHolderArgs args = new PageViewHolderArgs(pageDatas[1], new BaseOptions(false));
            for (PageEventListener listener : listeners) {
                listener.onPageEvent(args);
            }
        }
    }

    // moves the layouts at the given positions into the previous, current and next slots
    public synchronized void rotateLayouts(int previous, int current, int next) {
        // All three views are read before any is written, so the permutation loses none; pageDatas
        // stays as it is until the next onPageLoaded.
        PageViewLayout[] pageViewLayoutArr = this.pageLayouts;
        PageViewLayout previousLayout = pageViewLayoutArr[previous];
        PageViewLayout currentLayout = pageViewLayoutArr[current];
        PageViewLayout nextLayout = pageViewLayoutArr[next];
        pageViewLayoutArr[0] = previousLayout;
        pageViewLayoutArr[1] = currentLayout;
        pageViewLayoutArr[2] = nextLayout;
    }

    /**
     * Vertical scroll clears the background of all three views; other modes give all three the
     * same drawable.
     */
    public final void applyBackground(Drawable background) {
        ReaderStyle readerConfig = getClient().readerConfig;
        if (readerConfig.isVerticalScroll()) {
            getPreviousPageView().setBackground(null);
            getCurrentPageView().setBackground(null);
            getNextPageView().setBackground(null);
        } else {
            getPreviousPageView().setBackground(background);
            getCurrentPageView().setBackground(background);
            getNextPageView().setBackground(background);
        }
    }

    /**
     * Replaces only the next slot and rebinds its view, without the interceptor, selection changes
     * or PageRemovedArgs.
     */
    public final void setNextPageData(PageData pageData) {
        pageDatas[2] = pageData;
        ReaderModel updateHandler = getClient().pageViewUpdateHandler;
        PageViewLayout pageViewLayout = pageLayouts[2];
        PageData nextPage = pageDatas[2];
        ReaderClient client = getClient();
        updateHandler.setModel(new PageViewLayoutArgs(pageViewLayout, nextPage, client));
    }

    public final PageData getPrevPageData() {
        return pageDatas[0];
    }

    /**
     * Does the same as setNextPageData, for the previous slot.
     */
    public final void setPrevPageData(PageData pageData) {
        pageDatas[0] = pageData;
        ReaderModel updateHandler = getClient().pageViewUpdateHandler;
        PageViewLayout pageViewLayout = pageLayouts[0];
        PageData prevPage = pageDatas[0];
        ReaderClient client = getClient();
        updateHandler.setModel(new PageViewLayoutArgs(pageViewLayout, prevPage, client));
    }

    /**
     * Disposing dispatchTask runs its doOnDispose step, which removes the page-host listener only
     * while a client is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareUtils.disposeQuietly(dispatchTask);
        ShareUtils.disposeQuietly(preloadTask);
    }

    /**
     * Backward counterpart of adjustPageData. For a PairPageLayer the previous page is refreshed
     * from the cache and stored as left; other pages use findPrevPageData. It then steps back past
     * pages whose isValid is false, ending with null when none remain.
     */
    @Override
    public PageData rebuildPageData(PageData pageData) {
        PageData previous;
        if (pageData instanceof PairPageLayer) {
            PairPageLayer pairPageLayer = (PairPageLayer) pageData;
            PageData before = pairPageLayer.getPreviousPageData();
            if (before != null) {
                PageData pageData2 = getPageDataAt(before.chapterId, before.index);
                if (pageData2 != null) {
                    before = pageData2;
                }
            }
            pairPageLayer.left = before;
            previous = pairPageLayer.getPreviousPageData();
        } else {
            previous = findPrevPageData(pageData);
        }
        while (previous != null && !previous.isValid()) {
            previous = findPrevPageData(previous);
        }
        return previous;
    }

    /**
     * super.attachReader runs first because createPageLayouts reads the client; each call builds a
     * fresh set of three views.
     */
    @Override
    public void attachReader(ReaderClient readerClient) {
        super.attachReader(readerClient);
        Context context = readerClient.context;
        pageLayouts = createPageLayouts(context);
    }

    /**
     * Cancels any load still running, then loads the current page on the io thread. It applies a
     * pending redirect and preloads neighbours, then on the main thread stores the result with
     * fresh neighbours through the interceptor. Finally it refreshes the views, posts TimedPageArgs
     * and removes the listener added below.
     */
    @Override
    public void dispatchTurn(final BaseOptions type) {
        // The load starts from the page captured here; later changes to the current slot do not
        // affect the io step.
        final PageData currentPage = pageDatas[1];
        ShareUtils.disposeWithBlock(dispatchTask, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ShareUtils.logReaderDebug("新的任务启动的时候，上一个加载任务还没结束");
                return Unit.INSTANCE;
            }
        });
        // When the client's feature flag is on, the preload is stopped and LoadingTaskManager
        // drops the layout tasks for the neighbours, found the same way prepareNearbyData finds
        // them; with no current page, null is passed for both.
        if (getClient().featureFlags.isEnabled()) {
            ShareUtils.disposeWithBlock(preloadTask, StopPreloadAction.INSTANCE);
            LoadingTaskManager helper = LoadingTaskManager.factory.getOrCreate(getClient());
            if (helper != null) {
                helper.disposeLayoutTask(currentPage != null
                        ? currentPage instanceof PairPageLayer ? ((PairPageLayer) currentPage).getPreviousPageData()
                        : rebuildPageData(new PageData(currentPage.chapterId, 0, currentPage.getName(), CollectionsKt.emptyList())) : null);
                helper.disposeLayoutTask(currentPage != null
                        ? currentPage instanceof PairPageLayer ? ((PairPageLayer) currentPage).getNextPageData()
                        : adjustPageData(new PageData(currentPage.chapterId, 0, currentPage.getName(), CollectionsKt.emptyList())) : null);
            }
        }
        // Both exit paths remove this listener again: the doOnDispose step and the end of
        // onLoaded.
        getClient().pageHost.addListener(type);
        // Holds -1 until the io step finishes, and onLoaded reports the gap to the main thread
        // only when the value is positive; a Ref.LongRef lets the anonymous classes share a
        // mutable value.
        final Ref.LongRef timer = new Ref.LongRef();
        timer.element = -1L;
        Maybe maybe = createDataMaybe(currentPage).map(new Function() {
            @Override
            public Object apply(Object value) {
                Result it = (Result) value;
                boolean success = it.isSuccess();
                int singlePageFlag = 1;
                PageData loaded;
                // A failed load or an EMPTY result falls back to the page captured at the start.
                if (success && !Intrinsics.areEqual((PageData) it.data, PageData.EMPTY)) {
                    loaded = (PageData) it.data;
                } else {
                    loaded = currentPage;
                }
                PageData current;
                // While the page is not valid it steps back through rebuildPageData; if that runs
                // out to null, the loaded page is kept.
                for (current = loaded; current != null && !current.isValid(); current = rebuildPageData(current)) {
                    ShareUtils.logReaderDebug("页面数据还没有准备好: " + current);
                }
                if (current == null) {
                    current = loaded;
                }
                RedirectModel redirectModel = pendingPosition;
                ShareUtils.logReaderDebug("获取redirect model: " + redirectModel);
                Object noSource = null;
                // A redirect applies only to the chapter it names; otherwise pendingPosition stays
                // set for a later load.
                if (redirectModel != null && Intrinsics.areEqual(redirectModel.chapterId, current.chapterId)) {
                    Integer redirectType = redirectModel.redirectType;
                    // Redirect type 2 clears pendingPosition and keeps the page, type 1 with a
                    // paragraph id searches the cached layout, and any other type leaves the
                    // redirect pending.
                    if (redirectType == null || redirectType.intValue() != 1) {
                        if (redirectType != null && redirectType.intValue() == 2) {
                            LayoutData layoutData = layoutCache.getLayoutData(current.chapterId);
                            if (layoutData != null) {
                                Collection pages = layoutData.getPageDataList();
                                if (pages != null && !pages.isEmpty()) {
                                    Iterator<PageData> pageIterator = layoutData.getPageDataList().iterator();
                                    while (pageIterator.hasNext()) {
                                        for (BasePage lineData : pageIterator.next().getLines()) {
                                            if (lineData instanceof RangeSpanRenderer) {
                                                RangeSpanRenderer rangeSpanRenderer = (RangeSpanRenderer) lineData;
                                                int rangeStart = rangeSpanRenderer.startOffset;
                                                int rangeEnd = rangeSpanRenderer.endOffset;
                                                new IntRange(rangeStart, rangeEnd);
                                            }
                                        }
                                    }
                                }
                            }
                            pendingPosition = null;
                            ShareUtils.logReaderDebug(AppUtils.appendAndToString(
                                    AppUtils.newBuilder("dispatchLoadingTask有缓存，定位到第"), current.index, '页'));
                        }
                    } else if (redirectModel.paragraphId != null) {
                        LayoutData layoutData = layoutCache.getLayoutData(current.chapterId);
                        if (layoutData != null) {
                            Collection pages = layoutData.getPageDataList();
                            if (pages != null && !pages.isEmpty()) {
                                Iterator<PageData> pageIterator = layoutData.getPageDataList().iterator();
                                // Scans pages in order for lines of the target paragraph. A line
                                // whose range holds the target offset, or any line of that
                                // paragraph when no offset is set, ends the search on its page.
                                // Otherwise the latest page with that paragraph is kept as the
                                // candidate, and the first line of another paragraph after a
                                // candidate ends the search on it.
                                PageData candidate = current;
                                search:
                                while (true) {
                                    if (pageIterator.hasNext()) {
                                        PageData page = pageIterator.next();
                                        Iterator<BasePage> lineIterator = page.getLines().iterator();
                                        while (true) {
                                            if (!lineIterator.hasNext()) {
                                                continue search;
                                            }
                                            BasePage lineData = lineIterator.next();
                                            if (lineData instanceof RangeSpanRenderer) {
                                                RangeSpanRenderer rangeSpanRenderer = (RangeSpanRenderer) lineData;
                                                int paragraph = rangeSpanRenderer.leftIndex;
                                                Integer targetParagraph = redirectModel.paragraphId;
                                                // Example: paragraph 5, offset 500. Page 3 holds
                                                // paragraph 5 up to 99 and page 4 holds it up to
                                                // 199, so each becomes the candidate in turn; the
                                                // paragraph 6 line on page 4 then stops the search
                                                // at page 4.
                                                if (targetParagraph == null || paragraph != targetParagraph.intValue()) {
                                                    if (!Intrinsics.areEqual(candidate, current)) {
                                                        break;
                                                    }
                                                } else {
                                                    Integer targetOffset = redirectModel.paragraphOffset;
                                                    if (targetOffset == null || rangeSpanRenderer.baseIndex <= targetOffset.intValue()
                                                            && targetOffset.intValue() <= rangeSpanRenderer.minIndex) {
                                                        current = page;
                                                        break search;
                                                    }
                                                    candidate = page;
                                                }
                                            }
                                        }
                                    }
                                    // Reached when the pages run out or a candidate has been
                                    // passed; with no candidate, current stays as it was.
                                    current = candidate;
                                    break;
                                }
                            }
                        }
                        // Once it has a paragraph id, a type 1 redirect is used up whether or not
                        // a matching page was found.
                        pendingPosition = null;
                        ShareUtils.logReaderDebug("dispatchLoadingTask有缓存，定位到第%d页.", current.index);
                    }
                }
                Throwable throwable = it.throwable;
                Result result = new Result<>(current, throwable);
                // The source tag moves from the loaded page to the chosen page, which may differ
                // after the validity and redirect steps.
                Object source = loaded != null ? loaded.tags.get("reader_lib_source") : noSource;
                current.tags.put("reader_lib_source", source);
                // The previous neighbour preload is stopped before a new one starts.
                ShareUtils.disposeWithBlock(preloadTask, CancelPrefetch.INSTANCE);
                // 1 when the page's count is at most one.
                int singlePage = current.count > 1 ? 0 : singlePageFlag;
                ReaderStyle readerConfig = getClient().readerConfig;
                boolean isRtl = readerConfig.isRtl();
                // Neighbours load synchronously, blocking this io thread, when the load succeeded,
                // isRtl is false, and vertical scroll, a count of one or a PairPageLayer applies;
                // otherwise they load in the background as preloadTask. A failed or interrupted
                // synchronous preload is only logged.
                if (throwable == null && !isRtl && (isConfigFlagEnabled() || singlePage != 0 || current instanceof PairPageLayer)) {
                    try {
                        ShareUtils.logReaderDebug("[prepareNearByData]同步执行预加载");
                        prepareNearbyData(current).blockingAwait();
                        ShareUtils.logReaderDebug("[prepareNearByData]同步执行预加载完成");
                    } catch (Exception e) {
                        String currentText = String.valueOf(current);
                        ReaderStyle style = getClient().readerConfig;
                        ShareUtils.logReaderInfo("准备附近数据 current = " + currentText
                                + " 被中断了，turnMode = " + style.getPageTurnMode() + ", error = "
                                + Log.getStackTraceString(e));
                    }
                } else {
                    ShareUtils.logReaderDebug("[prepareNearByData]异步执行预加载");
                    Completable preload = prepareNearbyData(current).subscribeOn(Schedulers.io());
                    PrefetchErrorHandler handler = new PrefetchErrorHandler<>(PageLayoutManager.this, current);
                    // On a preload error, CompletableResumeNext switches to the completable that
                    // PrefetchErrorHandler returns for this page.
                    preloadTask = new io.reactivex.internal.operators.completable.CompletableResumeNext(preload, handler).subscribe();
                }
                // Stamped after the preload, so the main-thread step measures only the thread
                // switch.
                timer.element = SystemClock.elapsedRealtime();
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(new Action() {
            @Override
            public void run() {
                if (hasClient()) {
                    getClient().pageHost.removeListener(type);
                }
            }
        });
        Consumer onLoaded = new Consumer() {
            @Override
            public void accept(Object value) {
                Result currentResult = (Result) value;
                int taskResult = 0;
                ShareUtils.logReaderDebug("[dispatchLoadingTask]accept");
                if (timer.element > 0L) {
                    ShareUtils.logReaderDebug(AppUtils.newBuilder("[dispatchLoadingTask][accept]thread change costTime = ")
                            .append(SystemClock.elapsedRealtime() - timer.element).toString());
                    getClient().monitor.reportTiming("bbdreader_task_thread_change_cost", true, timer.element);
                }
                // Starts from the current slot as it is now, not from the page captured at the
                // start.
                PageData[] pages = new PageData[3];
                pages[1] = pageDatas[1];
                // On failure that page stays current and carries the throwable under
                // key_reader_error_throwable.
                if (!currentResult.isSuccess()) {
                    PageData current = pages[1];
                    if (current != null) {
                        Throwable throwable = currentResult.throwable;
                        current.tags.put("key_reader_error_throwable", throwable);
                    }
                    ShareUtils.logReaderError("章节加载有错：error = " + currentResult);
                } else {
                    Object data = currentResult.data;
                    PageData loaded = (PageData) data;
                    // On success with real data, a PairPageLayer is used as loaded; any other page
                    // is replaced by the cached page at its chapter and index, clamped by
                    // getPageDataAt, or else kept as the loaded object, and the error tag is
                    // cleared. An EMPTY result leaves the slot and the tag alone.
                    if (loaded != PageData.EMPTY) {
                        if (data instanceof PairPageLayer) {
                            pages[1] = loaded;
                        } else {
                            String chapterId = ((PageData) data).chapterId;
                            pages[1] = getPageDataAt(chapterId, ((PageData) currentResult.data).index);
                            if (pages[1] == null) {
                                pages[1] = (PageData) currentResult.data;
                            }
                        }
                        PageData current = pages[1];
                        if (current != null) {
                            current.tags.put("key_reader_error_throwable", null);
                        }
                    }
                }
                // Neighbours are derived again from the chosen page and stored with intercept on,
                // so the interceptor runs and dropped pages are announced.
                PageData current = pages[1];
                pages[0] = rebuildPageData(current);
                pages[2] = adjustPageData(current);
                updateCurrentPageData(pages, type, true);
                // The task result is -1 for a failed load and 0 otherwise.
                TimedPageArgs taskEndArgs = new TimedPageArgs(type, !currentResult.isSuccess() ? -1 : taskResult);
                refreshAllLayouts();
                getClient().eventBus.post(taskEndArgs);
                getClient().pageHost.removeListener(type);
            }
        };
        // Load failures already arrive as Result values; an exception thrown in the map step goes
        // to Functions.ON_ERROR_MISSING.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onLoaded, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        maybe.subscribe(observer);
        // Stored after subscribing, so isFlipping and the next dispatchTurn see this load.
        dispatchTask = observer;
    }

    @Override
    public PageData getPreviousPageData() {
        return pageDatas[0];
    }

    /**
     * Prefers the cached page at the same chapter and index, clamped as in getPageDataAt; when
     * nothing is cached it returns the argument itself, null included.
     */
    @Override
    public PageData getReadyPage(PageData pageData) {
        PageData ready = pageData != null ? getPageDataAt(pageData.chapterId, pageData.index) : null;
        return ready != null ? ready : pageData;
    }

    /**
     * Static entry point that delegates to loadChapterPages.
     */
    public static final List getPageDataList(PageLayoutManager manager, String chapterId, boolean useCache) throws InterruptedException {
        return loadChapterPages(manager, chapterId, useCache);
    }
}
