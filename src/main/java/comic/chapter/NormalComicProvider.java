/*
 * Supplies a comic reader with book info, the chapter catalog, a start position and chapter pages,
 * and publishes the start and end of each prepare phase to the ComicReaderState chosen by
 * stateKeyId. getChapterResult may fetch the directory from the network and keep it in
 * preloadResponse. getChapter then builds the catalog from that response instead of the loaders,
 * so the two calls share state and their order matters. Catalog and chapter loads block the
 * calling thread. A catalog served from cache, or any catalog when the preload config is on, also
 * triggers a background refresh handled by CatalogUpdateConsumer. Timing marks on the context's
 * ComicPerfState are written once each.
 */
package comic.chapter;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import app.account.AccountManager2;
import app.image.AppLog2;
import app.book.data.BookDataRepository;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.comic.reader.ComicCatalogItem;
import app.comic.catalog.response.ResponseChecker;
import app.comic.catalog.source.CatalogDataSource;
import app.comic.catalog.source.ChapterContentSource;
import app.comic.model.ChapterHolder;
import app.comic.model.ComicChapterState;
import app.comic.model.ComicUtilsKt;
import app.comic.page.loader.ComicCatalogHelper;
import app.comic.page.loader.ComicChapterCache;
import app.comic.page.loader.ComicDetailCatalogHelper;
import comic.perf.ComicPerfState;
import comic.reader.state.ComicReaderState;
import comic.reader.state.ObservableState;
import comic.reader.state.event.PrepareCatalogEnd;
import comic.reader.state.event.PrepareCatalogStart;
import comic.reader.state.event.PrepareComicEnd;
import comic.reader.state.event.PrepareComicStart;
import comic.reader.state.event.PrepareOriginalContentEnd;
import comic.reader.state.event.PrepareOriginalContentStart;
import app.comic.ComicReader;
import app.comic.event.BookResult;
import app.comic.event.CatalogResult;
import app.comic.event.ChapterContent;
import app.comic.event.ComicSession;
import app.comic.event.OriginalContentResult;
import app.comic.event.PageData;
import app.comic.event.ProgressData;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;
import app.comic.loader.BaseComicViewer;
import app.config.model.ClickBackConfig;
import app.datasource.DataSourceResult;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoRequest;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NormalComicProvider extends BaseComicViewer {

    /**
     * When not blank, it overrides any saved progress in getPosition.
     */
    public final String enterChapterId;
    public final int enterProgress;
    /**
     * Selects the ComicReaderState instance that every start and end event is published to.
     */
    public final String stateKeyId;
    public final CatalogDataSource catalogLoader;
    public final ChapterContentSource chapterInfoLoader;
    /**
     * Written by getChapterResult only when the book is not in the local database, and read by
     * getChapter on the next catalog load.
     */
    public GetDirectoryInfoResponse preloadResponse;
    /**
     * Read once at construction, so config changes later do not affect this instance.
     */
    public final boolean preloadEnabled;
    public final ChapterHolder comicContext;

    public NormalComicProvider(ComicReader comicClient, String enterChapterId, int enterProgress,
                               String stateKeyId, ChapterHolder comicContext) {
        super(comicClient);

        this.enterChapterId = enterChapterId;
        this.enterProgress = enterProgress;
        this.stateKeyId = stateKeyId;
        this.comicContext = comicContext;

        catalogLoader = new CatalogDataSource();
        // Bound to the book id at construction, so chapter ids passed later are looked up within
        // that book.
        chapterInfoLoader = new ChapterContentSource(comicClient.getComicProvider().getBookId());

        preloadEnabled = SsConfigManager.getValue(
                "comic_catalog_v370",
                new ClickBackConfig()
        ).getEnabled();
    }

    @Override
    public Result getChapter(String comicId) {
        Result prepareCatalogResult;

        Map<String, String> errParams = AppUtilsKt.mapOfPair(new Pair<>("bookId", comicId));
        try {
            LinkedHashMap<String, ComicCatalog> catalogs;
            // Preloaded path: the catalog comes straight from the earlier network response. The
            // cache flag is set false, and neither a duration report nor a silent refresh happens
            // here.
            if (preloadResponse != null && preloadResponse.data != null) {
                if (comicContext.getTimingRecord() != null) {
                    comicContext.getTimingRecord().catalogCacheEnabled = false;
                }
                catalogs = ComicCatalogHelper.INSTANCE.buildCatalogMap(preloadResponse.data);
            } else {
                long startTime = SystemClock.elapsedRealtime();
                // Both sources are enabled before each load. blockingGet blocks this thread until
                // the loader emits its result.
                catalogLoader.setMemorySourceEnabled(true);
                catalogLoader.setDiskSourceEnabled(true);
                DataSourceResult<LinkedHashMap<String, ComicCatalog>> catalogResult =
                        catalogLoader.getData(comicId).blockingGet();

                if (comicContext.getTimingRecord() != null) {
                    comicContext.getTimingRecord().catalogCacheEnabled = catalogResult.getFromCache();
                }
                ComicUtilsKt.reportDuration(
                        "comic_catalog_duration",
                        0,
                        startTime,
                        catalogResult.getFromCache(),
                        null,
                        null,
                        errParams,
                        48
                );

                // Refreshes in the background when the catalog came from cache, or always when
                // preloading is on. For example, a cache hit with preloading off refreshes, while
                // a network load with preloading off does not. The stale or fresh catalog is
                // returned either way.
                if (catalogResult.getFromCache() || preloadEnabled) {
                    updateCatalogSilently(comicId);
                }
                catalogs = catalogResult.getData();
            }

            prepareCatalogResult = new CatalogResult(comicId, catalogs);
        } catch (Throwable throwable) {
            ComicUtilsKt.reportDuration(
                    "comic_catalog_duration",
                    AppUtils.getErrorCode(throwable),
                    0L,
                    null,
                    null,
                    null,
                    errParams,
                    60
            );
            AppLog2.errorLogAlt("NormalComicProvider", "[prepareCatalog] throwable: " + throwable);
            prepareCatalogResult = new ErrorResult(throwable);
        }
        return prepareCatalogResult;
    }

    /**
     * Loads one chapter's content state through the chapter loader, preferring memory and disk
     * caches. A refetch leaves both cache flags off, which is why they are switched on again at
     * the start of every call.
     */
    public final DataSourceResult<ComicChapterState> getChapterInfoResult(
            ComicCatalog comicCatalog
    ) {
        chapterInfoLoader.setMemorySourceEnabled(true);
        chapterInfoLoader.setDiskSourceEnabled(true);

        DataSourceResult<ComicChapterState> result = chapterInfoLoader
                .getData(comicCatalog.getChapterId())
                .blockingGet();

        // A cached chapter whose version differs from the catalog is fetched again without caches.
        if (result.getFromCache() && !Objects.equals(
                comicCatalog.getVersion(),
                result.getData().getChapterVersion()
        )) {
            AppLog2.infoLogAlt(
                    "NormalComicProvider",
                    "[getComicChapterInfoResult]" + comicCatalog.getChapterId() +
                            " has new version,oldVersion = " +
                            comicCatalog.getVersion() + ",newVersion = " +
                            result.getData().getChapterVersion()
            );

            chapterInfoLoader.setMemorySourceEnabled(false);
            chapterInfoLoader.setDiskSourceEnabled(false);
            result = chapterInfoLoader.getData(comicCatalog.getChapterId()).blockingGet();
        }

        return result;
    }

    @SuppressLint("CheckResult")
    public final void updateCatalogSilently(String bookId) {
        GetDirectoryInfoRequest request = new GetDirectoryInfoRequest();
        request.bookId = bookId;
        request.needItemInfo = true;
        request.needUserReadItemIdList = true;
        request.needComicItemSize = true;
        request.needComicThumbUrl = true;

        Single<GetDirectoryInfoResponse> observer = Single.fromObservable(
                AppUtils.getFeedbackService()
                        .getDirectoryInfo(request)
                        .doOnNext(ResponseChecker.INSTANCE)
        );

        observer.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CatalogUpdateConsumer<>(bookId, this), ErrorLogConsumer.instance);
    }

    @Override
    public ProgressData getPosition(String comicId) {
        ProgressData progressData;

        if (!StringsKt.isBlank(enterChapterId)) {
            // A negative entry progress is clamped, so -5 becomes page 0.
            progressData = new ProgressData(
                    enterChapterId,
                    Math.max(0, enterProgress)
            );
            AppLog2.infoLogAlt(
                    "NormalComicProvider",
                    "[prepareProgress]use enterProgress: " + progressData
            );
        } else {
            BookProgress saveProgress = ReadProgressRepository.getInstance().
                    getProgress(comicId, BookKind.READ);

            boolean isInteger = false;
            ComicCatalog targetChapter = null;

            if (saveProgress != null) {
                // A null saved chapter id skips the id lookup and goes straight to the index
                // fallback.
                if (saveProgress.chapterId != null) {
                    targetChapter = comicClient.getCatalogProvider()
                            .getCatalog(saveProgress.chapterId);
                }
                if (targetChapter == null) {
                    AppLog2.infoLogAlt(
                            "NormalComicProvider",
                            "[prepareProgress]" +
                                    "chapterId = " + saveProgress.chapterId +
                                    " is not found, maybe is delete"
                    );
                    // The saved chapter id was not found, so the saved chapter index is tried.
                    // isInteger records that this fallback was taken.
                    targetChapter = comicClient.getCatalogProvider()
                            .getCatalogAt(saveProgress.chapterIndex);
                    isInteger = true;
                }

                if (targetChapter != null) {
                    // The saved page index was recorded for another chapter, so an index fallback
                    // starts at page 0. For example, a deleted chapter with saved index 4 and page
                    // 12 resolves to the chapter at index 4, page 0.
                    int pageIndex = isInteger ? 0 : saveProgress.pageIndex;

                    progressData = new ProgressData(
                            targetChapter.getChapterId(),
                            pageIndex
                    );
                    AppLog2.infoLogAlt(
                            "NormalComicProvider",
                            "[prepareProgress]use saveProgress: " + progressData
                    );
                } else {
                    // Neither the id nor the index matched. The position starts at the first value
                    // in the catalog map's iteration order, and is marked completed.
                    progressData = new ProgressData("", 0);

                    // Falls back to the first chapter of the catalog.
                    String startChapterId = null;
                    ComicSession catalogComic = comicClient.getCatalogProvider().getComic();
                    if (catalogComic.catalog.size() > 0) {
                        Iterator<ComicCatalog> chapterIterator =
                                catalogComic.catalog.values().iterator();
                        ComicCatalog firstChapter = chapterIterator.hasNext() ? chapterIterator.next() : null;
                        if (firstChapter != null) {
                            startChapterId = firstChapter.getChapterId();
                        }
                    }

                    // An empty catalog leaves the chapter id as "" rather than null.
                    progressData.setChapterId(startChapterId != null ? startChapterId : "");
                    progressData.setPageIndex(0);
                    progressData.completed = true;

                    AppLog2.infoLogAlt(
                            "NormalComicProvider",
                            "[prepareProgress]use defaultProgress: " + progressData
                    );
                }
            } else {
                // No saved progress exists, so the same first-chapter default applies as in the
                // branch above.
                progressData = new ProgressData("", 0);

                // Falls back to the first chapter of the catalog.
                String startChapterId = null;
                ComicSession catalogComic = comicClient.getCatalogProvider().getComic();
                if (catalogComic.catalog.size() > 0) {
                    Iterator<ComicCatalog> chapterIterator =
                            catalogComic.catalog.values().iterator();
                    ComicCatalog firstChapter = chapterIterator.hasNext() ? chapterIterator.next() : null;
                    if (firstChapter != null) {
                        startChapterId = firstChapter.getChapterId();
                    }
                }

                progressData.setChapterId(startChapterId != null ? startChapterId : "");
                progressData.setPageIndex(0);
                progressData.completed = true;

                AppLog2.infoLogAlt(
                        "NormalComicProvider",
                        "[prepareProgress]use defaultProgress: " + progressData
                );
            }
        }

        // Only the first call records the elapsed time since entry, while the mark is still
        // negative. Later calls leave it unchanged.
        if (comicContext.getTimingRecord() != null) {
            ComicPerfState record = comicContext.getTimingRecord();
            if (record.prepareProgressEndTime < 0) {
                record.prepareProgressEndTime = SystemClock.elapsedRealtime() - record.enterTime;
            }
        }

        return progressData;
    }

    /**
     * Publishes the catalog start event. Like the other event methods below, it changes the event
     * object held by the state in place and then notifies, so observers read the fields set here.
     */
    @Override
    public void clear(String comicId) {
        ObservableState catalogStartState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareCatalogStart();
        PrepareCatalogStart event = (PrepareCatalogStart) catalogStartState.getValue();
        event.setComicId(comicId);
        catalogStartState.notifyChanged();
    }

    /**
     * Publishes the start event for loading one chapter's original content.
     */
    @Override
    public void remove(String chapterId) {
        ObservableState contentStartState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareOriginalContentStart();
        PrepareOriginalContentStart event = (PrepareOriginalContentStart) contentStartState.getValue();
        event.setChapterId(chapterId);
        contentStartState.notifyChanged();
    }

    /**
     * Publishes the end of a chapter content load, carrying the session and the load result.
     */
    @Override
    public void putChapter(
            ComicSession comic,
            String chapterId,
            Result<? extends ChapterContent> result
    ) {
        ObservableState contentEndState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareOriginalContentEnd();
        PrepareOriginalContentEnd event = (PrepareOriginalContentEnd) contentEndState.getValue();
        event.setChapterId(chapterId);
        event.setComic(comic);
        event.setResult(result);
        contentEndState.notifyChanged();
    }

    /**
     * Publishes the start event for loading the book info.
     */
    @Override
    public void removeChapter(String comicId) {
        ObservableState comicStartState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareComicStart();
        PrepareComicStart event = (PrepareComicStart) comicStartState.getValue();
        event.setComicId(comicId);
        comicStartState.notifyChanged();
    }

    /**
     * Publishes the catalog end event, then stamps the catalog timing mark once.
     */
    @Override
    public void putComicChapter(
            ComicSession comic,
            Result<? extends LinkedHashMap<String, ComicCatalog>> result
    ) {
        ObservableState catalogEndState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareCatalogEnd();
        PrepareCatalogEnd event = (PrepareCatalogEnd) catalogEndState.getValue();
        event.setComic(comic);
        event.setResult(result);
        catalogEndState.notifyChanged();

        if (comicContext.getTimingRecord() != null) {
            ComicPerfState record = comicContext.getTimingRecord();
            if (record.prepareCatalogEndTime < 0) {
                record.prepareCatalogEndTime = SystemClock.elapsedRealtime() - record.enterTime;
            }
        }
    }

    /**
     * Starts from a result with empty name, cover and author, so the caller always gets a
     * BookResult, even when the lookup and the fetch both fail.
     */
    @Override
    public Result getChapterResult(String comicId) {
        Result prepareComicResult;

        prepareComicResult = new BookResult(
                comicId,
                "",
                "",
                ""
        );

        Book comicBook;
        try {
            // Any exception from the database query is treated like a missing row, which sends the
            // flow to the network fetch.
            comicBook = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserId(), comicId);
            AppLog2.infoLogAlt("ComicInfoDataHelper", "[getBookInfoCache]bookInfoCache = " + comicBook);
        } catch (Exception e) {
            e.printStackTrace();
            comicBook = null;
        }
        if (comicBook == null) {
            long startTime = SystemClock.elapsedRealtime();
            Map<String, String> errParams = AppUtilsKt.mapOfPair(
                    new Pair<>("bookId", comicId)
            );
            try {
                GetDirectoryInfoRequest request = new GetDirectoryInfoRequest();
                request.bookId = comicId;
                request.needItemInfo = true;
                request.needUserReadItemIdList = true;
                request.needComicItemSize = true;
                request.needComicThumbUrl = true;

                Single<GetDirectoryInfoResponse> observer = Single.fromObservable(
                        AppUtils.getFeedbackService()
                                .getDirectoryInfo(request).doOnNext(ResponseChecker.INSTANCE)
                );

                // Stored in the field for getChapter to reuse. If blockingGet throws, the field
                // keeps its earlier value.
                preloadResponse = observer.blockingGet();
                // The reported code is -1 when the response or its code is null.
                ComicUtilsKt.reportDuration(
                        "comic_catalog_duration",
                        preloadResponse != null && preloadResponse.code != null ?
                                preloadResponse.code.getValue() : -1,
                        startTime,
                        Boolean.FALSE,
                        null,
                        null,
                        errParams,
                        48
                );
            } catch (Throwable throwable) {
                int errorCode = AppUtils.getErrorCode(throwable);
                ComicUtilsKt.reportDuration(
                        "comic_catalog_duration",
                        errorCode,
                        0L,
                        null,
                        null,
                        null,
                        errParams,
                        60
                );
                AppLog2.errorLogAlt("NormalComicProvider", "[prepareComic] throwable: " + throwable);
            }

            ApiBookInfo apiBookInfo = null;
            // The same saves as CatalogUpdateConsumer: book info, then detail items and the
            // read-set merge. The cached chapter list and the version comparison are not part of
            // this path.
            if (preloadResponse != null && preloadResponse.data != null) {
                apiBookInfo = preloadResponse.data.bookInfo;
            }
            if (apiBookInfo != null) {
                AppLog2.infoLogAlt("ComicInfoDataHelper", "[saveBookInfoCache]bookId = " + comicId);
                BookDataRepository.saveBookInfo(BookDataRepository.getInstance(), apiBookInfo, null, 2);
            }

            if (preloadResponse != null) {
                GetDirectoryInfoData directoryData = preloadResponse.data;
                if (directoryData != null) {
                    ComicDetailCatalogHelper detailHelper = ComicDetailCatalogHelper.INSTANCE;
                    Collection<ComicCatalogItem> catalogDetails =
                            detailHelper.getCatalogDetailData(directoryData).values();
                    if (!catalogDetails.isEmpty()) {
                        detailHelper.saveCatalogs(catalogDetails);
                    }

                    // Merges the chapters the server reports as read into the local read set.
                    List<String> readItemIdList = directoryData.readItemIdList;
                    if (!MonitorUtils.isEmptyCollection(readItemIdList)) {
                        BookDataRepository dataRepository = BookDataRepository.getInstance();
                        Set<String> newReadChapters =
                                readItemIdList != null ? new LinkedHashSet<>(readItemIdList) : null;
                        Set<String> readChapters = dataRepository.getReadChapterSet(comicId);
                        if (newReadChapters != null) {
                            readChapters.addAll(newReadChapters);
                        }
                        dataRepository.saveReadChapterSet(comicId, readChapters);
                    }
                }
            }
            comicBook = Book.fromApiInfo(apiBookInfo);
        }

        // Only a book with filteredByPelneFen set gets an OnTimeSelectListener task built with
        // this provider, posted through the task center's executor to the main thread.
        if (comicBook != null && comicBook.filteredByPelneFen) {
            TaskCenterProxy taskCenterProxy = TaskCenterProxy.Companion.getINSTANCE();
            TaskExecutor executor = taskCenterProxy.getDelegate();
            OnTimeSelectListener pelneFenTask = new OnTimeSelectListener(this);
            executor.executeOnMainThread(pelneFenTask);
        }

        // A missing name, cover or author becomes "". The book is also attached to the session
        // extras under "comic_book_key" for later readers of the session.
        if (comicBook != null) {
            String bookName = comicBook.bookName != null ? comicBook.bookName : "";
            String coverUrl = comicBook.coverUrl != null ? comicBook.coverUrl : "";
            String author = comicBook.author != null ? comicBook.author : "";
            prepareComicResult = new BookResult(comicId, bookName, coverUrl, author);

            comicClient.getComicProvider().getSession()
                    .addExtra("comic_book_key", comicBook);
        }

        AppLog2.infoLogAlt("NormalComicProvider", "prepareComic result: " + prepareComicResult);
        return prepareComicResult;
    }

    /**
     * Publishes the book-info end event, then stamps the comic timing mark once.
     */
    @Override
    public void updateChapter(
            ComicSession comic,
            Result result
    ) {
        ObservableState comicEndState = ComicReaderState.getInstance(stateKeyId)
                .getEvents()
                .getPrepareComicEnd();
        PrepareComicEnd event = (PrepareComicEnd) comicEndState.getValue();
        event.setComic(comic);
        event.setResult(result);
        comicEndState.notifyChanged();

        if (comicContext.getTimingRecord() != null) {
            ComicPerfState record = comicContext.getTimingRecord();
            if (record.prepareComicEndTime < 0) {
                record.prepareComicEndTime = SystemClock.elapsedRealtime() - record.enterTime;
            }
        }
    }

    @Override
    public Result<? extends ChapterContent> loadChapter(String chapterId, boolean loadNextSection) {
        Result<? extends ChapterContent> result;

        ComicCatalog catalog = comicClient.getCatalogProvider().getCatalog(chapterId);
        // An unknown chapter id fails at once, with no duration report and no cache removal.
        if (catalog == null) {
            result = new ErrorResult(
                    new IllegalArgumentException("can not find index data for id: " + chapterId)
            );
        } else {
            long startTime = SystemClock.elapsedRealtime();
            Map<String, String> errParams = new LinkedHashMap<>();
            errParams.put("bookId", comicClient.getComicProvider().getBookId());
            errParams.put("chapterId", chapterId);

            try {
                DataSourceResult<ComicChapterState> chapterResult = getChapterInfoResult(catalog);
                if (comicContext.getTimingRecord() != null) {
                    // Records whether this chapter's content came from cache, as decided by the
                    // version check in getChapterInfoResult.
                    comicContext.getTimingRecord().fullCacheEnabled = chapterResult.getFromCache();
                }

                ComicUtilsKt.reportDuration(
                        "comic_content_duration",
                        0,
                        startTime,
                        chapterResult.getFromCache(),
                        null,
                        null,
                        errParams,
                        48
                );

                ComicChapterState chapterInfo = chapterResult.getData();
                List<PageData> pageData = ComicChapterCache.INSTANCE.buildPicList(chapterInfo);

                ChapterContent chapterContent = new ChapterContent(chapterId);

                // Checked before the session is updated, so this path never stores a chapter
                // without pages. The exception is caught below like any other load failure.
                if (AppUtils.isNullOrEmpty(pageData)) {
                    throw new IllegalArgumentException(
                            "pageDataList is empty,can not get page data for id: " + chapterId
                    );
                }

                chapterContent.pages.addAll(pageData);
                // Cached in the session's chapter map under the chapter id, replacing any earlier
                // entry for it.
                comicClient.getComicProvider().getSession().chapters
                        .put(chapterId, chapterContent);

                result = new OriginalContentResult(
                        catalog,
                        chapterContent
                );
            } catch (Exception e) {
                // Any exception becomes one generic error for the id, while the real message goes
                // to the report as errMsg.
                ErrorResult errorResult = new ErrorResult(
                        new IllegalArgumentException("can not get page data for id: " + chapterId)
                );

                // The chapter cache is dropped so the next load of this chapter does not reuse the
                // data that just failed.
                ComicChapterCache.INSTANCE.removeChapterCache(
                        comicClient.getComicProvider().getBookId(),
                        chapterId
                );
                String message = e.getMessage();
                errParams.put("errMsg", message != null ? message : "");

                ComicUtilsKt.reportDuration(
                        "comic_content_duration",
                        -1,
                        startTime,
                        null,
                        null,
                        null,
                        errParams,
                        56
                );
                result = errorResult;
            }
        }
        return result;
    }
}
