/*
 * Keeps the chapter catalog of one book and sets up the reader's start state from it. Catalogs
 * come in through setCatalogList, which clears and refills the book's catalogList and chapters in
 * place, or through updateCatalogList, which replaces both and then caches and dispatches the
 * result; both number the catalogs from 0 in input order. loadCategoryList starts a remote fetch
 * whose result goes to CatalogUpdateConsumer and whose failure goes to CatalogUpdateErrorHandler,
 * with isCatalogUpdating set while it runs. initProgress needs a filled catalog to pick a start
 * chapter and page, initReaderType settles a reader type, and reloadCatalogIfNeeded rebuilds the
 * visible page once needsReload is set.
 */
package app.reader.chapter;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.book.data.BookDataRepository;
import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.player.callback.AppUtils;
import app.progress2.ReadProgressRepository;
import app.reader.api2.ReaderObserverTag;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import reader.page.loading.LoadingPageProvider;
import app.reader.report.ReaderMonitor;
import app.reader.status.ReaderStatusProvider;
import app.network.NetworkUtils;
import chapter.ChapterItem;
import core.monitor.EventReporter;
import prepare.ChapterNavigator;
import reader.args.ClearArgs;
import reader.args.ProgressData;
import reader.page.data.PageData;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

public final class BookCatalogProvider extends ChapterNavigator {
    public final String bookId;
    public final ReaderContext readerContext;
    /**
     * Set true when a remote catalog fetch starts, and set back to false by the error handler;
     * volatile because the fetch may finish on an IO thread.
     */
    public volatile boolean isCatalogUpdating;
    /**
     * Checked and cleared by reloadCatalogIfNeeded, so each request for a reload is served once;
     * volatile for the same cross-thread reason.
     */
    public volatile boolean needsReload;

    public BookCatalogProvider(ReaderContext readerContext) {
        super();
        this.readerContext = readerContext;
        // The book id is read once from the context, so a later reassignment of the context's
        // bookId does not reach this provider.
        this.bookId = readerContext.bookId;
    }

    /**
     * Starts a background refresh of the catalog for book id str. A null or empty current list
     * does nothing, and being offline only logs; in both cases isCatalogUpdating is left
     * untouched.
     */
    public static final void loadCategoryList(BookCatalogProvider bookCatalogProvider, String str, List list, boolean z) {
        if (list != null && !list.isEmpty()) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                LogUtils2.infoLogAlt("BookCatalogProvider", "network unavailable, fail to update category list");
                return;
            }
            // elapsedRealtime is monotonic, so the start time is not affected by wall-clock
            // changes during the fetch.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            bookCatalogProvider.isCatalogUpdating = true;
            Single fetchRemoteCatalogData2 = BookDataRepository.getInstance().fetchRemoteCatalogData2(str);
            // With z true the fetch subscribes on the RxJava IO scheduler; with z false it
            // subscribes on the calling thread. The value of z is also handed on to the consumer.
            if (z) {
                fetchRemoteCatalogData2 = fetchRemoteCatalogData2.subscribeOn(Schedulers.io());
            }
            // Success goes to CatalogUpdateConsumer and failure to CatalogUpdateErrorHandler,
            // which clears isCatalogUpdating and then runs reloadCatalogIfNeeded.
            fetchRemoteCatalogData2.subscribe(new CatalogUpdateConsumer(bookCatalogProvider, z, list, str, elapsedRealtime), new CatalogUpdateErrorHandler(bookCatalogProvider, str));
        }
    }

    /**
     * Picks the chapter and page to open when the reader has no start position. With an empty
     * catalog it only logs, and when the progress controller already holds a data id it keeps that
     * id and only logs.
     */
    public static final void initProgress(BookCatalogProvider bookCatalogProvider) {
        if (bookCatalogProvider.getCatalogList().isEmpty()) {
            LogUtils2.errorLogAlt("BookCatalogProvider", "no category list so no progress can be inited");
        } else if (TextUtils.isEmpty(((CatalogHolder) bookCatalogProvider.getProgressController()).bookInfoState.dataId)) {
            // Falls back to the reading progress saved locally for this book.
            BookProgress bookProgress = ReadProgressRepository.getInstance().queryProgress(bookCatalogProvider.bookId, BookKind.READ);
            LogUtils2.infoLogAlt("BookCatalogProvider", "no init progress from reader,query local book_progress = %s", bookProgress);
            String chapterId;
            int pageIndex;
            if (bookProgress != null && !TextUtils.isEmpty(bookProgress.chapterId)) {
                chapterId = bookProgress.chapterId;
                // The saved chapter is still in the catalog, so it reopens at the saved page.
                if (bookCatalogProvider.getChapterIndex(chapterId) >= 0) {
                    pageIndex = bookProgress.pageIndex;
                    LogUtils2.infoLogAlt("BookCatalogProvider", "local progress: %s", bookProgress);
                } else {
                    // The saved chapter id is gone, so the chapter now at the saved index is
                    // tried, then the one before it. For example, saved index 12 with no item at
                    // 12 but one at 11 opens chapter 11's id. Every one of these fallbacks opens
                    // at page 0.
                    int chapterIndex = bookProgress.chapterIndex;
                    ChapterItem chapterItem = bookCatalogProvider.getChapterItem(chapterIndex);
                    if (chapterItem != null) {
                        LogUtils2.warnLogAlt("BookCatalogProvider",
                                "chapter id=%s do not exist，but index=%s in category list，chapter may be deleted",
                                chapterId, chapterIndex);
                        chapterId = chapterItem.getChapterId();
                    } else {
                        LogUtils2.warnLogAlt("BookCatalogProvider",
                                "chapter id=%s do not exist，index=%s not exist，maybe the newest chapter,calculateIndex=%s",
                                chapterId, chapterIndex, chapterIndex - 1);
                        ChapterItem previousItem = bookCatalogProvider.getChapterItem(chapterIndex - 1);
                        if (previousItem != null) {
                            chapterId = previousItem.getChapterId();
                            if (chapterId == null) {
                                // As a last resort the first catalog entry is used; the non-empty
                                // check above guarantees it exists.
                                chapterId = bookCatalogProvider.getCatalogList().get(0).getChapterId();
                            }
                        } else {
                            chapterId = bookCatalogProvider.getCatalogList().get(0).getChapterId();
                        }
                    }
                    pageIndex = 0;
                }
            } else {
                // With no usable saved progress, reading starts at the first chapter, page 0.
                chapterId = bookCatalogProvider.getCatalogList().get(0).getChapterId();
                pageIndex = 0;
            }
            // The progress controller is cast to CatalogHolder here and in every other use in this
            // class.
            ReaderObserverTag progressController = bookCatalogProvider.getProgressController();
            Integer pageIndexValue = pageIndex;
            ((CatalogHolder) progressController).updateProgress(chapterId, pageIndexValue);
            LogUtils2.infoLogAlt("BookCatalogProvider", "reader init progress load done target = %s", ((CatalogHolder) bookCatalogProvider.getProgressController()).bookInfoState);
        } else {
            LogUtils2.infoLogAlt("BookCatalogProvider", "reader has a init progress:target = %s", ((CatalogHolder) bookCatalogProvider.getProgressController()).bookInfoState);
        }
    }

    /**
     * Makes sure a reader type is stored for this book. It then always notifies the reader-type
     * observer with the stored value, even when nothing changed.
     */
    public static final void initReaderType(BookCatalogProvider bookCatalogProvider) {
        // A value of -1 from the config is treated as no type stored yet.
        if (bookCatalogProvider.getReaderClient().readerConfig.getReaderType(bookCatalogProvider.bookId) == -1) {
            ReaderStatusProvider readerStatusProvider = bookCatalogProvider.readerContext.selectionManager;
            Integer readerType;
            if (readerStatusProvider != null) {
                readerType = readerStatusProvider.getInitReaderType();
            } else {
                readerType = null;
            }
            LogUtils2.infoLogAlt("BookCatalogProvider", "[initReaderType]initReaderType = " + readerType);
            // A missing status provider, a null type or -1 all fall back to type 0, which the log
            // calls normal.
            if (readerType == null || readerType.intValue() == -1) {
                LogUtils2.warnLogAlt("BookCatalogProvider",
                        "[initReaderType]initReaderType is invalid,default set readerType to normal");
                readerType = 0;
            }
            LogUtils2.infoLogAlt("BookCatalogProvider", "[initReaderType]readerType init set to " + readerType);
            bookCatalogProvider.getReaderClient().readerConfig.setReaderType(bookCatalogProvider.bookId, readerType);
        }
        bookCatalogProvider.getReaderClient().readerTypeObserver.notifyReaderTypeChanged(bookCatalogProvider.getReaderClient().readerConfig.getReaderType(bookCatalogProvider.bookId));
    }

    /**
     * Rebuilds the catalog in place: the book's existing catalogList and chapters collections are
     * cleared and refilled, so anyone holding those references sees the new content.
     */
    public static final void setCatalogList(BookCatalogProvider bookCatalogProvider, List list) {
        bookCatalogProvider.getBook().catalogList.clear();
        bookCatalogProvider.getBook().chapters.clear();
        // Chapter items are gathered in a LinkedHashMap keyed by chapter id. With a duplicate id,
        // the later item replaces the earlier one but keeps the first position, so chapters can
        // end up smaller than catalogList.
        Map linkedHashMap = new LinkedHashMap<>();
        int i = 0;
        for (Catalog catalog : (List<Catalog>) list) {
            // Each catalog's extra gets its position in the input list, 0 for the first, before
            // the catalog is added.
            AppUtils.getCatalogExtra(catalog).setIndex(i);
            bookCatalogProvider.getBook().catalogList.add(catalog);
            ChapterItem chapterItem = new ChapterItem(catalog.getChapterId(), catalog.getCatalogName());
            linkedHashMap.put(catalog.getChapterId(), chapterItem);
            i++;
        }
        bookCatalogProvider.getBook().chapters.putAll(linkedHashMap);
    }

    /**
     * The names the catalog loaders call these by: reportCatalogDuration, setCatalogList and
     * initProgress.
     */
    public static final void reportLoadDuration(BookCatalogProvider bookCatalogProvider, String metricName, long startTime) {
        reportCatalogDuration(bookCatalogProvider, metricName, startTime);
    }

    public static final void fillCatalogs(BookCatalogProvider bookCatalogProvider, List list) {
        setCatalogList(bookCatalogProvider, list);
    }

    public static final void initReaderProgress(BookCatalogProvider bookCatalogProvider) {
        initProgress(bookCatalogProvider);
    }

    /**
     * Sends a reader_catalog_duration monitor event whose metric is the time since startTime, with
     * the book id as extra and the reader module name as category. For example, startTime 10000
     * and elapsedRealtime now 10350 report 350 ms under metricName.
     */
    public static final void reportCatalogDuration(BookCatalogProvider bookCatalogProvider, String metricName, long startTime) {
        String bookId = bookCatalogProvider.bookId;
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        JSONObject category = new JSONObject();
        // If any put throws, the later puts are skipped and the event below is still sent with
        // whatever was filled.
        try {
            metric.putOpt(metricName, SystemClock.elapsedRealtime() - startTime);
            extra.putOpt("bookId", bookId);
            category.put("module_name", ReaderMonitor.moduleName);
        } catch (Exception e) {}
        EventReporter.monitorEvent("reader_catalog_duration", category, metric, extra);
    }

    /**
     * Rebuilds the page on screen after a catalog change when needsReload is set. The flag is
     * cleared first, so a second call does nothing until it is set again; with no current page the
     * flag is still cleared and nothing is reloaded.
     */
    public static final void reloadCatalogIfNeeded(BookCatalogProvider bookCatalogProvider) {
        if (bookCatalogProvider.needsReload) {
            boolean isLastChapter = false;
            bookCatalogProvider.needsReload = false;
            LogUtils2.infoLogAlt("BookCatalogProvider", "category list update success，need reload");
            PageData pageData = bookCatalogProvider.getReaderClient().frameController.getCurrentPageData();
            if (pageData != null) {
                // a loading page has to be resolved to a real position before reloading
                if (!pageData.getLines().isEmpty() && pageData.getLines().get(0) instanceof LoadingPageProvider) {
                    // isLastChapter is true when the progress chapter is the final catalog entry,
                    // for example index 9 of 10 chapters.
                    if (bookCatalogProvider.getChapterIndex(((CatalogHolder) bookCatalogProvider.getProgressController()).bookInfoState.dataId) == bookCatalogProvider.getChapterCount() - 1) {
                        isLastChapter = true;
                    }
                    // Asks the frame controller for the real page behind the loading page; a null
                    // answer is treated as no change.
                    PageData resolvedPageData = bookCatalogProvider.getReaderClient().frameController.resolvePageData(pageData);
                    if (resolvedPageData == null) {
                        resolvedPageData = pageData;
                    }
                    // If resolving changed nothing and the reader is on the last chapter, a page
                    // with no lines is built from the stored progress chapter and page index, so
                    // the reload targets that position.
                    if (Objects.equals(resolvedPageData, pageData) && isLastChapter) {
                        ProgressData progressData = ((CatalogHolder) bookCatalogProvider.getProgressController()).bookInfoState;
                        pageData = new PageData(progressData.dataId, progressData.pageIndex, "", EmptyList.INSTANCE);
                    } else {
                        pageData = resolvedPageData;
                    }
                }
                // The current frames are cleared before the reload task is created with the chosen
                // page.
                bookCatalogProvider.getReaderClient().frameController.clear(new ClearArgs());
                ReaderRefreshTask reloadTask = new ReaderRefreshTask(pageData, bookCatalogProvider);
                // The reload runs on the main thread: it is posted there when called from another
                // thread and run at once when already on it.
                if (!Objects.equals(Looper.getMainLooper(), Looper.myLooper())) {
                    ThreadUtils.runOnMainThread(reloadTask);
                } else {
                    reloadTask.run();
                }
            }
        }
    }

    /**
     * Returns the progress provider of the reader client's book provider; callers cast it to
     * CatalogHolder to read bookInfoState and to call updateProgress.
     */
    public final ReaderObserverTag getProgressController() {
        return ReaderViewUtils.getBookProvider(getReaderClient()).progressProvider;
    }

    /**
     * Replaces the catalog with the map's values in iteration order, ignoring the keys, then
     * caches and broadcasts it. Unlike setCatalogList it assigns new collections, so earlier
     * references to catalogList or chapters keep the old content.
     */
    public final void updateCatalogList(Map<String, Catalog> map) {
        LogUtils2.errorLogAlt("BookCatalogProvider", "updateCatalogList " + "newCatalogMap:" + map.size());
        LinkedList linkedList = new LinkedList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        int i = 0;
        for (Map.Entry<String, Catalog> next : map.entrySet()) {
            String key = next.getKey();
            Catalog catalog = next.getValue();
            AppUtils.getCatalogExtra(catalog).setIndex(i);
            linkedList.add(catalog);
            ChapterItem chapterItem = new ChapterItem(catalog.getChapterId(), catalog.getCatalogName());
            // The duplicate-id rule is the same as in setCatalogList: the last item for an id
            // wins, at that id's first position.
            linkedHashMap2.put(catalog.getChapterId(), chapterItem);
            i++;
        }
        linkedHashMap.putAll(linkedHashMap2);
        getBook().catalogList = linkedList;
        getBook().chapters = linkedHashMap;
        LogUtils2.infoLogAlt("BookCatalogProvider", "dispatch event for local category list changed");
        // The list returned by AppUtils.copyToList is first saved as the book's catalog cache and
        // then dispatched to the chapter cache.
        List<Catalog> copyToList = AppUtils.copyToList(linkedList);
        BookDataRepository.getInstance().saveCatalogCache(this.bookId, copyToList);
        getReaderClient().chapterNavigator.chapterCache.dispatch(copyToList);
    }
}
