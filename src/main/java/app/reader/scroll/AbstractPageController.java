/*
 * Base for the reader's page controllers. It holds the reader client, the pager and a chapter
 * layout cache, and builds shared behaviour on three loaded pages (previous, current and next),
 * whose data and views subclasses supply through the abstract getters. attachReader has to run
 * first, because many methods throw the Kotlin uninitialised-property exception while client is
 * null. A load goes through onLoadStart: it posts a settings event, calls afterTurn and
 * beforeTurn, records the first clickable line on screen as pendingPosition, then calls
 * dispatchTurn. collectVisibleLines is the shared walk that finds lines inside the content band,
 * and many public methods only forward to the abstract getters or to onPageLoaded.
 */
package app.reader.scroll;

import android.view.View;
import app.util.TurnDecision;

import androidx.annotation.CallSuper;

import app.cache3.ChapterCache;
import reader.ReaderClient;
import app.reader.api.ReaderHost;
import app.reader.api.ReaderStyle;
import reader.args.ChapterChangedArgs;
import reader.args.ClearArgs;
import reader.args.ProgressData;
import reader.args.ReaderSettingsHolder;
import app.reader.loading.LoadingTaskManager;
import app.share.util.ShareUtils;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import chapter.ChapterItem;
import com.belnevio.reader.lib.R;
import com.belnevio.reader.lib.pager.FramePager;
import reader.page.data.PageData;
import reader.transition.BaseOptions;
import reader.transition.ChangeType;
import reader.transition.SlideChangeType;
import reader.transition.StepOptions;
import reader.transition.TransitionOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractPageController implements ReaderHost {
    /**
     * Set by attachReader; until then getClient and the methods that read client throw
     * UninitializedPropertyAccessException.
     */
    public ReaderClient client;

    /**
     * Never assigned in this class; getFramePager throws while it is still null.
     */
    public FramePager framePager;

    /**
     * Chapter id, leftIndex and baseIndex of the topmost clickable line on screen, recorded by
     * onLoadStart before dispatchTurn; when no such line is found it keeps its earlier value.
     */
    public RedirectModel pendingPosition;

    /**
     * Attached to the client in attachReader and released in onDestroy; chapterCache refers to
     * this same object, which already exists there because field initialisers run in declaration
     * order.
     */
    public final ChapterCache layoutCache = new ChapterCache();

    /**
     * The synchronized wrapper locks each add, remove and clear on the set, but iterating it still
     * needs a synchronized block on the set itself; onDestroy empties it.
     */
    public final Set<PageEventListener> listeners = Collections.synchronizedSet(new HashSet<>());

    public abstract PageData adjustPageData(PageData pageData);

    public abstract void afterTurn(ClearArgs clearArgs);

    public abstract void beforeTurn(ClearArgs clearArgs);

    public abstract void dispatchTurn(BaseOptions baseOptions);

    /**
     * Clears the line breaks and pages of the chapters of clearArgs, then lays the pages out again
     * with options (beforeTurn, afterTurn, dispatchTurn): how a change of the text's font, size or
     * margins reaches the open pages.
     */
    public void clearAndDispatch(ClearArgs clearArgs, BaseOptions options) {
        beforeTurn(clearArgs);
        afterTurn(clearArgs);
        dispatchTurn(options);
    }

    /**
     * How a theme change reaches the open pages (the reader layout calls it by this name): the
     * pages are bound again and take the theme's background and page bars (onFinishLayout), and
     * their words are drawn again in the theme's colours.
     */
    public final void refreshTheme() {
        onFinishLayout();
        invalidateAllPages();
    }

    public abstract PageData getCachedPageData();

    public abstract PageData getCurrentPageData();

    /** getCurrentPageData under the name the reader's net-change report reads it by. */
    public final PageData currentPage() {
        return getCurrentPageData();
    }

    public abstract View getCurrentPageView();

    /** getCurrentPageView under the name the reader activity calls it by. */
    public View getCurrentView() {
        return getCurrentPageView();
    }

    public abstract PageData getNextPageData();

    public abstract View getNextPageView();

    public abstract PageData getPreviousPageData();

    public abstract View getPreviousPageView();

    /** The loaded page before the given one (of the previous, current and next pages), or null. */
    public PageData getPreviousPageData(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        // Pages are matched by identity, so an equal but distinct PageData gives null; given the
        // next page the current one comes back, and given the previous page the result is null,
        // since nothing loaded lies before it.
        if (pageData == getCurrentPageData()) {
            return getPreviousPageData();
        }
        return pageData == getNextPageData() ? getCurrentPageData() : null;
    }

    /** The loaded page after the given one (of the previous, current and next pages), or null. */
    public PageData getNextPageData(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        // Mirror of the method above: the previous page maps to the current one, and the next page
        // or any other page gives null.
        if (pageData == getCurrentPageData()) {
            return getNextPageData();
        }
        return pageData == getPreviousPageData() ? getCurrentPageData() : null;
    }

    public abstract boolean hasNextPageData();

    public abstract boolean hasPreviousPageData();

    public abstract boolean isFlipping();

    @CallSuper
    public abstract void onFinishLayout();

    public abstract void onPageLoaded(PageData pageData, BaseOptions baseOptions);

    public abstract PageData rebuildPageData(PageData pageData);

    public abstract void scrollTo(int x, int y);

    public abstract void onTurnStart(BaseOptions baseOptions);

    public abstract void prepareTurn();

    public abstract void resetTurn();

    public abstract void performLoad(String chapterId, int paraIndex, int offset, boolean reload, BaseOptions baseOptions, Function0<Unit> onNotFound);

    public abstract Triple<Object, Integer, Boolean> handlePageOperation(int operation);

    /**
     * Non-zero when lines are placed by their own alignment (vertical layouts, as LayoutEngine places
     * them); zero when their paint lays them out.
     */
    public int getAlignType() {
        ReaderClient readerClient = this.client;
        return readerClient != null && readerClient.layoutConfig.isVertical() ? 1 : 0;
    }

    /**
     * Returns client, or throws UninitializedPropertyAccessException naming "client" when it is
     * null.
     */
    public final ReaderClient getClient() {
        ReaderClient readerClient = this.client;
        if (readerClient != null) {
            return readerClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    public AbstractPageController() {
    }

    /**
     * Kotlin default-argument bridge. Mask bit 16 (the options parameter) replaces options with
     * new TransitionOptions(null, false, 3), and bit 32 (onNotFound) replaces the callback with
     * NoopAction. For example, mask 48 replaces both and mask 0 passes every argument through.
     */
    public static void loadWithDefaults$default(AbstractPageController controller, String chapterId, int paraIndex, int offset, boolean reload, BaseOptions options, Function0 onNotFound, int mask, Object obj) {
        controller.performLoad(chapterId, paraIndex, offset, reload, (mask & 16) != 0 ? new TransitionOptions(null, false, 3) : options, (mask & 32) != 0 ? NoopAction.INSTANCE : onNotFound);
    }

    /**
     * Collects the lines that pass condition and hands each walked page to finishOnePageAction as
     * (view, page data, list). Outside modes 4 and 5 only the current page is walked, and
     * condition gets page-relative top and bottom. In those two modes the three pages are walked
     * top to bottom, and condition gets screen positions (the view's top is added). One list grows
     * across the pages, so the action for a later page also sees the lines taken earlier, and the
     * result is ordered previous, current, next.
     */
    public final List<BasePage> collectVisibleLines(int mode, Function3<? super BasePage, ? super Float, ? super Float, Boolean> condition, Function3 finishOnePageAction) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(finishOnePageAction, "finishOnePageAction");
        List visibleLines;
        // mode is a page-turn mode or a StepOptions stepCount; only the values 4 and 5 take the
        // three-page path.
        if (mode != 4 && mode != 5) {
            PageData currentPageData = getCurrentPageData();
            if (currentPageData == null) {
                // With no current page the result is an empty immutable list and
                // finishOnePageAction is not called.
                visibleLines = EmptyList.INSTANCE;
            } else {
                visibleLines = new ArrayList<>();
                for (BasePage basePage : currentPageData.getLines()) {
                    Intrinsics.checkNotNullExpressionValue(basePage, "absLine");
                    if (condition.invoke(basePage, Float.valueOf(basePage.getBounds2().top), Float.valueOf(basePage.getBounds2().bottom)).booleanValue()) {
                        visibleLines.add(basePage);
                    }
                }
                finishOnePageAction.invoke(getCurrentPageView(), currentPageData, visibleLines);
            }
        } else {
            // Scroll modes: gather lines of all three pages that overlap the visible content area.
            ReaderClient readerClient = this.client;
            if (readerClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            ReaderStyle readerConfig = readerClient.readerConfig;
            Intrinsics.checkNotNullExpressionValue(readerConfig, "client.readerConfig");
            int concaveHeight = readerConfig.getConcaveHeight();
            ReaderClient clientForPadding = this.client;
            if (clientForPadding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            ReaderStyle paddingConfig = clientForPadding.readerConfig;
            Intrinsics.checkNotNullExpressionValue(paddingConfig, "client.readerConfig");
            // The band runs from paddingTop + concaveHeight down to the content rect's bottom; for
            // example, padding 40 and concave height 20 with a content bottom of 1800 give the
            // band 60 to 1800.
            float bandTop = paddingConfig.getPaddingTop() + concaveHeight;
            ReaderClient clientForRect = this.client;
            if (clientForRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(clientForRect.rectProvider, "client.rectProvider");
            int bandBottom = clientForRect.rectProvider.getContentRect().bottom;
            visibleLines = new ArrayList<>();
            PageData previousPageData = getPreviousPageData();
            View previousPageView = getPreviousPageView();
            // The view's top is read before the page data is checked, so in these modes the
            // previous, current and next views must all be non-null.
            float previousTop = previousPageView.getTop();
            if (previousPageData != null) {
                List<BasePage> previousLines = previousPageData.getLines();
                Intrinsics.checkNotNullExpressionValue(previousLines, "previous.lineList");
                for (BasePage basePage : previousLines) {
                    Intrinsics.checkNotNullExpressionValue(basePage, "absLine");
                    float lineTop = basePage.getBounds2().top + previousTop;
                    float lineBottom = basePage.getBounds2().bottom + previousTop;
                    // A line passes if its bottom lies in (bandTop, bandBottom] or its top lies in
                    // [bandTop, bandBottom). With band 60..1800 and view top -50, a line at
                    // 80..120 on the page sits at 30..70 on screen and passes by its bottom, while
                    // one at 10..50 sits at -40..0 and fails. A line that spans the whole band
                    // passes neither test.
                    if ((lineBottom > bandTop && lineBottom <= bandBottom || lineTop < bandBottom && lineTop >= bandTop) && condition.invoke(basePage, Float.valueOf(lineTop), Float.valueOf(lineBottom)).booleanValue()) {
                        visibleLines.add(basePage);
                    }
                }
                finishOnePageAction.invoke(previousPageView, previousPageData, visibleLines);
            }
            View currentPageView = getCurrentPageView();
            float currentTop = currentPageView.getTop();
            PageData currentPageData = getCurrentPageData();
            if (currentPageData != null) {
                List<BasePage> currentLines = currentPageData.getLines();
                Intrinsics.checkNotNullExpressionValue(currentLines, "current.lineList");
                for (BasePage basePage : currentLines) {
                    Intrinsics.checkNotNullExpressionValue(basePage, "absLine");
                    float lineTop = basePage.getBounds2().top + currentTop;
                    float lineBottom = basePage.getBounds2().bottom + currentTop;
                    // Same band test as for the previous page, offset by the current view's top.
                    if ((lineBottom > bandTop && lineBottom <= bandBottom || lineTop < bandBottom && lineTop >= bandTop) && condition.invoke(basePage, Float.valueOf(lineTop), Float.valueOf(lineBottom)).booleanValue()) {
                        visibleLines.add(basePage);
                    }
                }
                finishOnePageAction.invoke(currentPageView, currentPageData, visibleLines);
            }
            PageData nextPageData = getNextPageData();
            View nextPageView = getNextPageView();
            float nextTop = nextPageView.getTop();
            if (nextPageData != null) {
                List<BasePage> nextLines = nextPageData.getLines();
                Intrinsics.checkNotNullExpressionValue(nextLines, "nextPageData.lineList");
                for (BasePage basePage : nextLines) {
                    Intrinsics.checkNotNullExpressionValue(basePage, "absLine");
                    float lineTop = basePage.getBounds2().top + nextTop;
                    float lineBottom = basePage.getBounds2().bottom + nextTop;
                    // Same band test again, offset by the next view's top.
                    if ((lineBottom > bandTop && lineBottom <= bandBottom || lineTop < bandBottom && lineTop >= bandTop) && condition.invoke(basePage, Float.valueOf(lineTop), Float.valueOf(lineBottom)).booleanValue()) {
                        visibleLines.add(basePage);
                    }
                }
                finishOnePageAction.invoke(nextPageView, nextPageData, visibleLines);
            }
        }
        return visibleLines;
    }

    /**
     * Clickable lines on screen for the configured page-turn mode; the cast holds because
     * TextLineFilter admits only RangeSpanRenderer instances.
     */
    public final List<RangeSpanRenderer> getPageTurnLines() {
        TextLineFilter condition = TextLineFilter.INSTANCE;
        FinishOnePageNoop finishOnePageAction = FinishOnePageNoop.INSTANCE;
        ReaderClient readerClient = this.client;
        if (readerClient != null) {
            ReaderStyle readerConfig = readerClient.readerConfig;
            Intrinsics.checkNotNullExpressionValue(readerConfig, "client.readerConfig");
            return (List<RangeSpanRenderer>) collectVisibleLines(readerConfig.getPageTurnMode(), condition, finishOnePageAction);
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    /**
     * Used by refreshTheme after onFinishLayout, so all three pages redraw in the new colours.
     */
    public final void invalidateAllPages() {
        invalidateView(getPreviousPageView());
        invalidateView(getCurrentPageView());
        invalidateView(getNextPageView());
    }

    public final void invalidateView(View view) {
        // Only the child with id reader_lib_pageview is invalidated; a null view, or one without
        // that child, is left alone.
        View viewFindViewById = view != null ? view.findViewById(R.id.reader_lib_pageview) : null;
        if (viewFindViewById != null) {
            viewFindViewById.invalidate();
        }
    }

    /**
     * False before attachReader and once the client is destroyed; onLoadStart does nothing in
     * either case.
     */
    public final boolean isEnabled() {
        ReaderClient readerClient = this.client;
        return (readerClient != null) && !readerClient.isDestroyed;
    }

    public void onLoadStart(ClearArgs args, BaseOptions type) {
        List<? extends BasePage> linesForTurn;
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(type, "type");
        if (isEnabled()) {
            ReaderClient readerClient = this.client;
            if (readerClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            // The new settings are posted before anything is cleared, and afterTurn then
            // beforeTurn run in the opposite order to clearAndDispatch.
            readerClient.actionState.runnable(new ReaderSettingsHolder(type));
            afterTurn(args);
            beforeTurn(args);
            ReaderClient cacheClient = this.client;
            if (cacheClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            // With the layout cache enabled, every layout in the client's LoadingTaskManager cache
            // is evicted; if getOrCreate returns null, this step is skipped.
            if (cacheClient.layoutConfig.isLayoutCacheEnabled()) {
                LoadingTaskManager.Factory factory = LoadingTaskManager.factory;
                ReaderClient factoryClient = this.client;
                if (factoryClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                }
                LoadingTaskManager taskManager = factory.getOrCreate(factoryClient);
                if (taskManager != null) {
                    ShareUtils.logReaderLevel(4, "LoadingTaskManager", "disposeAllLayoutTask");
                    taskManager.layoutCache.evictAll();
                }
            }
            // A step uses its stepCount as the mode for collectVisibleLines, and any other options
            // use the configured page-turn mode.
            if (type instanceof StepOptions) {
                TextLineFilter condition = TextLineFilter.INSTANCE;
                FinishOnePageNoop finishOnePageAction = FinishOnePageNoop.INSTANCE;
                linesForTurn = collectVisibleLines(((StepOptions) type).stepCount, condition, finishOnePageAction);
            } else {
                linesForTurn = getPageTurnLines();
            }
            // Index 0 is the topmost clickable line (in scroll modes the previous page comes
            // first); with no such line, pendingPosition keeps its old value and dispatchTurn
            // still runs.
            if (!linesForTurn.isEmpty()) {
                RangeSpanRenderer line = (RangeSpanRenderer) linesForTurn.get(0);
                String chapterId = line.pageData.chapterId;
                int index = line.leftIndex;
                int offset = line.baseIndex;
                Intrinsics.checkNotNullExpressionValue(chapterId, "chapterId");
                this.pendingPosition = new RedirectModel(chapterId, index, offset);
            }
            dispatchTurn(type);
        }
    }

    /**
     * Requests the chapter of the saved progress again at its saved page index, through
     * requestChapter with a SlideChangeType source.
     */
    public void reloadCurrentChapter() {
        ReaderClient readerClient = this.client;
        if (readerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
        ProgressData progressData = readerClient.bookProviderProxy.book.progress;
        String chapterId = progressData.dataId;
        int pageIndex = progressData.pageIndex;
        Intrinsics.checkNotNullExpressionValue(chapterId, "currentId");
        requestChapter(chapterId, pageIndex, new SlideChangeType());
    }

    /**
     * If the chapter has a parent, the parent is requested with the same pageIndex. An id that
     * findChapter does not resolve posts nothing.
     */
    public final void requestChapter(String id, int pageIndex, ChangeType source) {
        ChapterItem parent;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(source, "source");
        ReaderClient readerClient = this.client;
        if (readerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
        String bookId = readerClient.bookProviderProxy.bookId;
        ChapterItem chapter = readerClient.chapterProvider.findChapter(id);
        // Only one level is climbed, so a chapter whose parent has its own parent resolves to that
        // first parent. When a parent exists, the saved progress id must be non-null, or
        // checkNotNullExpressionValue throws NullPointerException.
        if (chapter != null && (parent = chapter.getParent()) != null) {
            ReaderClient parentClient = this.client;
            if (parentClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(parentClient.bookProviderProxy.book.progress.dataId, "client.bookProviderProxy.book.progressData.id");
            chapter = parent;
        }
        if (chapter != null) {
            ReaderClient argsClient = this.client;
            if (argsClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
            // The change is posted through the client's action state as ChapterChangedArgs,
            // carrying bookId, the resolved chapter, pageIndex and source.
            ChapterChangedArgs chapterChangedArgs = new ChapterChangedArgs(argsClient, bookId, chapter, pageIndex);
            chapterChangedArgs.source = source;
            ReaderClient actionClient = this.client;
            if (actionClient != null) {
                actionClient.actionState.runnable(chapterChangedArgs);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                throw null;
            }
        }
    }

    /**
     * Overrides must call super (CallSuper), or listeners stay registered and the layout cache is
     * not released.
     */
    @Override
    @CallSuper
    public void onDestroy() {
        this.listeners.clear();
        this.layoutCache.onDestroy();
    }

    /**
     * client is set before the cache is attached, and both use the same reader.
     */
    @Override
    public void attachReader(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        this.client = readerClient;
        this.layoutCache.attachReader(readerClient);
    }

    /**
     * Throws UninitializedPropertyAccessException naming "framePager" while the field is null.
     */
    public final FramePager getFramePager() {
        FramePager framePager = this.framePager;
        if (framePager != null) {
            return framePager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("framePager");
        throw null;
    }

    /**
     * The layout cache under the name the loaders use.
     */
    public final ChapterCache chapterCache = layoutCache;

    public final boolean hasClient() {
        return client != null;
    }

    public PageData getCurrentPage() {
        return getCurrentPageData();
    }

    public PageData getCurrentModel() {
        return getCurrentPageData();
    }

    /** The current page, which in scroll mode is the first one on screen, as the reader menu asks for it. */
    public PageData getFirstVisiblePage() {
        return getCurrentPageData();
    }

    /**
     * Index of the current page within its chapter data, or -1 when no page is loaded.
     */
    public int getCurrentPageIndex() {
        PageData current = getCurrentPageData();
        return current != null ? current.index : -1;
    }

    /**
     * Catalog index of the current page's chapter, or -1 when there is no current page or no
     * client; otherwise whatever indexOfChapter returns.
     */
    public int getCurrentChapterIndex() {
        PageData current = getCurrentPageData();
        return current != null && client != null ? client.catalogProvider.indexOfChapter(current.chapterId) : -1;
    }

    public final List<RangeSpanRenderer> getRenderers() {
        return getPageTurnLines();
    }

    /**
     * The clickable lines on screen.
     */
    public final List<RangeSpanRenderer> getCurrentLines() {
        return getPageTurnLines();
    }

    /**
     * The same walk as getPageTurnLines, typed as BasePage, and throwing through getClient when
     * client is null.
     */
    public final List<BasePage> getVisibleLines() {
        return collectVisibleLines(getClient().readerConfig.getPageTurnMode(), TextLineFilter.INSTANCE, FinishOnePageNoop.INSTANCE);
    }

    /**
     * The laid-out page that stands for a placeholder page (same chapter and index), or the page
     * itself when none is laid out yet.
     */
    public PageData getReadyPage(PageData pageData) {
        return pageData;
    }

    /**
     * Forwards to getReadyPage, so a subclass that overrides that method changes this one too.
     */
    public PageData resolvePageData(PageData pageData) {
        return getReadyPage(pageData);
    }

    public final boolean isEmpty() {
        return getCurrentPageData() == null;
    }

    /**
     * Pulling down (to bookmark) is allowed while no turn is running on a shown page.
     */
    public boolean canPullDown() {
        return getCurrentPageData() != null && !isFlipping();
    }

    public final void invalidate() {
        invalidateAllPages();
    }

    /**
     * Drops the laid-out and the parsed chapters, except the ones the args keep.
     */
    public final void clear(ClearArgs args) {
        // Unlike clearAndDispatch, nothing is laid out again afterwards.
        beforeTurn(args);
        afterTurn(args);
    }

    /**
     * Both this and renderPage forward to onPageLoaded with the same arguments.
     */
    public final void refreshPage(PageData pageData, BaseOptions options) {
        onPageLoaded(pageData, options);
    }

    public final void renderPage(PageData pageData, BaseOptions options) {
        onPageLoaded(pageData, options);
    }

    /**
     * Once the book is parsed, shows the saved reading position.
     */
    public void onBookParsed() {
        ReaderClient readerClient = getClient();
        ProgressData progress = readerClient.bookProvider != null && readerClient.bookProvider.book != null
                ? readerClient.bookProvider.book.progress : null;
        String chapterId = progress != null ? progress.dataId : null;
        // A missing or empty saved id falls back to the catalog's first chapter; if that is also
        // null, an error is logged and no page is shown.
        if (chapterId == null || chapterId.isEmpty()) {
            chapterId = readerClient.catalogProvider.getChapterIdAt(0);
        }
        if (chapterId == null) {
            ShareUtils.logReaderError("book parsed without chapters");
            return;
        }
        // The page passed to onPageLoaded carries only the chapter id and the saved page index (0
        // without progress) and has no lines.
        onPageLoaded(new PageData(chapterId, progress != null ? progress.pageIndex : 0, "", EmptyList.INSTANCE),
                new TransitionOptions(null, true, 3));
    }

    /**
     * The reader layout's notice of a page-turn mode change (old mode, new mode), sent once its
     * pager has the new mode. The change came from the config dispatcher, so it is not sent back
     * there: that would post it to the same listeners again, without end.
     */
    public final void notifyPageScrolled(int position, int offset) {
    }

    /**
     * Forwards unchanged to loadWithDefaults$default, so the same mask rules apply.
     */
    public static void loadWithDefaults(AbstractPageController controller, String chapterId, int paraIndex, int offset,
            boolean reload, BaseOptions options, Function0 onNotFound, int mask, Object obj) {
        loadWithDefaults$default(controller, chapterId, paraIndex, offset, reload, options, onNotFound, mask, obj);
    }

    /**
     * The same forwarding as loadWithDefaults, under another name.
     */
    public static void jumpTo(AbstractPageController controller, String chapterId, int paraIndex, int offset,
            boolean reload, BaseOptions options, Function0 onNotFound, int mask, Object obj) {
        loadWithDefaults$default(controller, chapterId, paraIndex, offset, reload, options, onNotFound, mask, obj);
    }

    public final boolean hasNextPage() {
        return hasNextPageData();
    }

    public final boolean hasPreviousPage() {
        return hasPreviousPageData();
    }

    /**
     * Whether the current page takes the turn itself (operation 1 next, 2 previous): the page
     * that handles it, the code, and whether it was handled.
     */
    public final TurnDecision getPageTurnDecision(int operation) {
        Triple<Object, Integer, Boolean> decision = handlePageOperation(operation);
        return new TurnDecision(decision.getFirst(), decision.getSecond(), decision.getThird());
    }

    /** The marks (underlines) on the pages this controller holds, by chapter. */
    public final MarkManager getMarkManager() {
        // Builds a new MarkManager around this controller on every call.
        return new MarkManager(this);
    }
}
