/*
 * Loads one novel for the reader through the PrepareMonitor hooks: the book header, the catalog,
 * the reading progress and each chapter's text. Each load runs synchronously on the calling thread
 * by blocking on an RxJava source. loadItem takes the header from info already held, then a
 * preloaded detail response, then fast detail info, then the local database. When none of these
 * gives detail, it can set awaitingDetail, which makes the next requireItem block until a posted
 * task counts down a latch. bookInfo, creationFinished and relatedAudioBookIds are written by
 * loadItem, applyBookDetail and updateBookInfo, and ReaderSession reads them back. loadChapter
 * also feeds chapter indices into a buffered stream that drives preloading, and onBindPage records
 * progress in several places.
 */
package app.reader.chapter;

import android.os.SystemClock;
import android.util.LruCache;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig;

import app.account.AccountManager2;
import app.attribution.UgSettings;
import app.book.db.Book;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookhistory.BookHistoryRepository;
import app.config4.ReaderConfig;
import app.image.LogUtils2;
import app.network.intercept.NetworkManager;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.callback.ReaderCallback;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.preload.PreloadHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.widget.scheme.ServiceLocator;
import chapter.BookResult;
import chapter.CatalogResult;
import chapter.ChapterInfo2;
import chapter.ChapterItem;
import chapter.LoadResult;
import chapter.OriginalContentResult;
import prepare.ChapterNavigator;
import prepare.PrepareMonitor;
import reader.ReaderClient;
import reader.args.ProgressData;
import reader.controller.BookReloadList;
import reader.page.data.PageData;
import reader.transition.BaseOptions;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BookLoader extends PrepareMonitor {
    public final ReaderContext readerContext;

    public final BookCatalogProvider catalogProvider;

    public final ChapterInfoProvider chapterInfoProvider;

    public final CatalogHolder progressProvider;

    public final String bookId;

    /**
     * True when the detail's creation status passes AppUtilsKt.isStatusZero, or when the local
     * Book record has isFinish set.
     */
    public boolean creationFinished;

    /**
     * Emitter of the chapter-index stream started by loadChapter. While it is null, the next
     * loadChapter creates a new stream instead of emitting into it. cancelIndexing completes it
     * and clears it.
     */
    public ObservableEmitter<Integer> indexEmitter;

    /**
     * Subscription to the chapter-index stream. cancelIndexing disposes it.
     */
    public Disposable indexDisposable;

    public ApiBookInfo bookInfo;

    /**
     * Volatile because it is written on loader threads and read through ReaderSession, so readers
     * see the latest write.
     */
    public volatile String relatedAudioBookIds;

    /**
     * Chapter preload count read from the reader config once, at construction.
     */
    public final int chapterBufferSize;

    /**
     * Set by loadItem only when no detail was found, chapterIndex is 1 and the preload recorded no
     * error. It makes requireItem wait.
     */
    public boolean awaitingDetail;

    /**
     * Last full detail response passed to applyBookDetail. It stays unset when loadItem used fast
     * detail info or the database.
     */
    public MGetBookDetailData bookDetail;

    public BookLoader(ReaderClient readerClient, ReaderContext readerContext, BookCatalogProvider novelCatalogProvider, ChapterInfoProvider chapterInfoProvider, CatalogHolder progressProvider, String bookId) {
        super(readerClient);
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(novelCatalogProvider, "novelCatalogProvider");
        Intrinsics.checkNotNullParameter(chapterInfoProvider, "chapterInfoProvider");
        Intrinsics.checkNotNullParameter(progressProvider, "progressProvider");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.readerContext = readerContext;
        this.catalogProvider = novelCatalogProvider;
        this.chapterInfoProvider = chapterInfoProvider;
        this.progressProvider = progressProvider;
        this.bookId = bookId;
        int bookTypeByBookId = BookCategory.NOVEL.getValue();
        // When no download settings are registered, one shared default ReaderConfig is created on
        // first need and reused, so the preload count always comes from some config.
        ReaderConfig readerConfig = (ReaderConfig) SsConfigManager.getSettings(IBookDownloadSettingConfig.class);
        // fall back to the lazily created default settings model
        if (readerConfig == null) {
            if (ReaderConfig.defaultModel == null) {
                ReaderConfig.defaultModel = new ReaderConfig();
            }
            readerConfig = ReaderConfig.defaultModel;
            if (readerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultModel");
                throw null;
            }
        }
        this.chapterBufferSize = readerConfig.getReaderFlipPreloadChapterCount();
    }

    @Override
    public void onReset() {
        super.onReset();
        // Also ends the index stream, so after a reset the next loadChapter starts a fresh one.
        this.cancelIndexing();
    }

    @Override
    public LoadResult loadCatalog(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        BookCatalogProvider nvCgProvider = this.catalogProvider;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        long loadStartTs = SystemClock.elapsedRealtime();
        // Defers the provider's local catalog load, records its load time on completion and
        // reports errors with the book id. blockingAwait then runs it on an IO thread and holds
        // the caller until it ends; a failure is rethrown to the caller.
        Completable catalogCompletable = Completable.defer(new LocalCatalogLoader<>(nvCgProvider, bookId))
                .doOnComplete(new CatalogLoadTimeRecorder(nvCgProvider, loadStartTs))
                .doOnError(new CatalogErrorReporter<>(bookId));
        Intrinsics.checkNotNullExpressionValue(catalogCompletable, "fun prepareCatalogList(b…, bookId)\n        }\n    }");
        catalogCompletable.subscribeOn(Schedulers.io()).blockingAwait();
        // Both collections are copied into new ones, so the result does not share the provider's
        // list or map; the LinkedHashMap copy keeps chapter order.
        List catalogList = new LinkedList<>(this.catalogProvider.getCatalogList());
        LinkedHashMap<String, ChapterItem> chapterMap = new LinkedHashMap<>(this.catalogProvider.getBook().chapters);
        return new CatalogResult(bookId, catalogList, chapterMap, null, 8);
    }

    @Override
    public ProgressData requireItem(String bookId) throws InterruptedException {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Read before any wait, so the value returned is the one held when the call started.
        ProgressData it = this.progressProvider.bookInfoState;
        if (this.awaitingDetail) {
            // A latch of one: the posted WaitBookDetailTask gets the latch, and a single countDown
            // releases this thread. await has no timeout, and an interrupt ends the wait with
            // InterruptedException.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            LogUtils2.infoLogAlt("ReaderModule", "waitBookDetailData > not fastDetailData, await!");
            TaskCenterProxy proxy = TaskCenterProxy.Holder.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(proxy, "getDefault()");
            AppUtils.postTask(proxy, "getPreloadDetail", new WaitBookDetailTask(this, countDownLatch));
            countDownLatch.await();
        }
        return it;
    }

    public final void cancelIndexing() {
        Disposable disposable = this.indexDisposable;
        // indexDisposable is cleared only when it is disposed here; an already disposed
        // subscription stays in the field.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            this.indexDisposable = null;
        }
        ObservableEmitter<Integer> emitter = this.indexEmitter;
        if (emitter != null) {
            emitter.onComplete();
        }
        // Clearing the emitter lets the next loadChapter create a new stream.
        this.indexEmitter = null;
    }

    public final void updateBookInfo(ApiBookInfo apiBookInfo) {
        // Null info is ignored and changes nothing.
        if (apiBookInfo == null) {
            return;
        }
        // The first info is kept as given. Later infos only copy showCreationStatusV2 onto the
        // held object and leave its other fields as they were.
        if (this.bookInfo == null) {
            this.bookInfo = apiBookInfo;
        } else {
            ApiBookInfo currentInfo = this.bookInfo;
            if (currentInfo != null) {
                currentInfo.showCreationStatusV2 = apiBookInfo.showCreationStatusV2;
            }
        }
        AppUtils.parseIntOr(apiBookInfo.genre, -1);
        // Always overwritten, even with null, so the newest info decides whether related audio ids
        // exist.
        this.relatedAudioBookIds = apiBookInfo.relatedAudioBookids;
    }

    @Override
    public void onBindPage(ProgressData progressData, BaseOptions type) {
        Intrinsics.checkNotNullParameter(progressData, "progressData");
        Intrinsics.checkNotNullParameter(type, "type");
        this.progressProvider.getClass();
        ReaderClient readerClient = this.readerClient;
        Intrinsics.checkNotNullParameter(progressData, "progressData");
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        PageData currentPageData = readerClient.pageController.getCurrentPageData();
        // Pages whose data reports not available record nothing at all, not even the saveProgress
        // at the end.
        if (currentPageData != null && !currentPageData.isAvailable()) {
            LogUtils2.debugLogAlt("ReaderModule-ProgressProvider", "special page do not record progress: %s", currentPageData.toString());
            return;
        }
        ChapterNavigator chapterProvider = readerClient.chapterNavigator;
        String chapterId = progressData.dataId;
        Intrinsics.checkNotNullExpressionValue(chapterId, "progressData.id");
        ChapterItem chapterItem = chapterProvider.getChapterById(chapterId);
        boolean isBookDetailPage = currentPageData instanceof BookDetailPageLineModel;
        LogUtils2.errorLogAlt("BPM", "setProgress:" + chapterItem + " isBookDetailPage=" + isBookDetailPage);
        ReaderSession bookProvider = ReaderViewUtils.getBookProvider(readerClient);
        ChapterNavigator catalogProvider = ReaderViewUtils.getCatalogProvider(readerClient);
        // A book detail page counts as chapter 0. Otherwise the chapter's catalog index is used,
        // and a chapter missing from the navigator passes a null id.
        int indexOfChapter = isBookDetailPage ? 0 : catalogProvider.indexOfChapter(chapterItem != null ? chapterItem.getChapterId() : null);
        // The page's own name on a detail page, else the chapter name; either can be null.
        String pageName = isBookDetailPage ? currentPageData != null ? currentPageData.getName() : null : chapterItem != null ? chapterItem.getChapterName() : null;
        // Progress is reported only for a known chapter with a name. saveProgress below still runs
        // when this is skipped.
        if (indexOfChapter > -1 && pageName != null) {
            // Read progress as a fraction of the chapter index over the chapter count, computed by
            // AppUtilsKt.progressFraction; for example index 0 of 10 chapters gives the book's
            // start.
            float readProgress = AppUtilsKt.progressFraction(indexOfChapter, catalogProvider.getChapterCount());
            String currentBookId = bookProvider.bookId;
            ApiBookInfo currentBookInfo = bookProvider.getBookInfo();
            int chapterCount = catalogProvider.getChapterCount();
            TaskCenterProxy proxy = TaskCenterProxy.Holder.INSTANCE;
            UpdateLocalDataTask updateLocalDataTask = new UpdateLocalDataTask(
                    currentBookId,
                    progressData,
                    indexOfChapter,
                    pageName,
                    readProgress,
                    currentBookInfo
            );
            proxy.executor.execute(updateLocalDataTask);
            // errorMessage holds the id of the last book recorded in history, so a read is
            // recorded once per book id, and only while the network is available.
            if (!Intrinsics.areEqual(this.progressProvider.errorMessage, currentBookId)) {
                NetworkManager networkManager = NetworkManager.INSTANCE;
                if (NetworkManager.getNetwork().isAvailable()) {
                    // The previous id is handed to the error handler together with the holder.
                    String previous = this.progressProvider.errorMessage;
                    this.progressProvider.errorMessage = currentBookId;
                    BookHistoryRepository bookHistoryRepository = BookHistoryRepository.EMPTY_INSTANCE;
                    BookHistoryRepository.getInstance().recordRead(currentBookId, BookKind.READ)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    ListIgnoringConsumer.INSTANCE,
                                    new CatalogErrorHandler(this.progressProvider,
                                    previous)
                            );
                }
            }
            int totalChapters = chapterProvider.getChapterCount();
            ServiceLocator locator = ServiceLocator.INSTANCE;
            IContinueRead iContinueRead = ServiceLocator.getService(IContinueRead.class);
            String contextBookId = this.progressProvider.readerContext.bookId;
            ReaderCallback readerCb = this.progressProvider.readerContext.progressHelper;
            // The timestamp comes from the context's progressHelper, or 0 when there is none.
            iContinueRead.updateReadProgress(contextBookId, totalChapters, readerCb != null ? readerCb.getTimestamp() : 0L, BookCategory.NOVEL.getValue());
            UgSettings ugInfo = ((IUg) AppUtils.obtainService(Reflection.getOrCreateKotlinClass(IUg.class))).getUgInfo();
            if (ugInfo != null) {
                ugInfo.reportProgress("check_progress", readProgress);
            }
        }
        // Saves the chapter id and page index for every page that got past the availability check.
        this.progressProvider.saveProgress(progressData.dataId, progressData.pageIndex);
    }

    /** applyBookDetail under the name the reader's book detail callback hands the response on by. */
    public final void onBookDetail(MGetBookDetailData response) {
        applyBookDetail(response);
    }

    public final void applyBookDetail(MGetBookDetailData response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Keeps the whole response, then replaces bookInfo with its book info. Because bookInfo is
        // set first, updateBookInfo only refreshes relatedAudioBookIds here.
        this.bookDetail = response;
        ApiBookInfo apiBookInfo = response.bookInfo;
        Intrinsics.checkNotNullExpressionValue(apiBookInfo, "response.bookInfo");
        Intrinsics.checkNotNullParameter(apiBookInfo, "info");
        this.bookInfo = apiBookInfo;
        // Same status rule as the fast detail path in loadItem.
        this.creationFinished = AppUtilsKt.isStatusZero(apiBookInfo.creationStatus);
        this.updateBookInfo(apiBookInfo);
    }

    @Override
    public LoadResult loadItem(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Cleared first, so only this call's last fallback can set it again.
        awaitingDetail = false;
        BookResult bookResult = null;
        // Info already held wins over every other source.
        if (bookInfo != null) {
            ApiBookInfo info = bookInfo;
            String name = info.name;
            Intrinsics.checkNotNullExpressionValue(name, "this.name");
            String thumbUrl = info.thumbUrl;
            Intrinsics.checkNotNullExpressionValue(thumbUrl, "this.thumbUrl");
            String author = info.author;
            Intrinsics.checkNotNullExpressionValue(author, "this.author");
            bookResult = new BookResult(bookId, name, thumbUrl, author);
        } else {
            PreloadHelper preloadHelper = PreloadHelper.INSTANCE;
            PreloadHelper.DetailResult preloadResult = preloadHelper.getDetailResult(bookId);
            MGetBookDetailData preloadDetailData = preloadResult != null ? preloadResult.data : null;
            preloadResult = preloadHelper.getDetailResult(bookId);
            Throwable preloadError = preloadResult != null ? preloadResult.error : null;
            ApiBookInfo fastDetailData = preloadHelper.getBookInfo(this.readerContext.chapterIdCache);
            // A preloaded response goes through applyBookDetail, so bookDetail is set as well.
            if (preloadDetailData != null) {
                applyBookDetail(preloadDetailData);
                String preloadName = preloadDetailData.bookInfo.name;
                Intrinsics.checkNotNullExpressionValue(preloadName, "preloadDetailData.bookInfo.name");
                String preloadThumbUrl = preloadDetailData.bookInfo.thumbUrl;
                Intrinsics.checkNotNullExpressionValue(preloadThumbUrl, "preloadDetailData.bookInfo.thumbUrl");
                String preloadAuthor = preloadDetailData.bookInfo.author;
                Intrinsics.checkNotNullExpressionValue(preloadAuthor, "preloadDetailData.bookInfo.author");
                bookResult = new BookResult(bookId, preloadName, preloadThumbUrl, preloadAuthor);
            } else if (fastDetailData != null) {
                LogUtils2.infoLogAlt("ReaderModule", "prepareBook>use fastDetailData!");
                Intrinsics.checkNotNullParameter(fastDetailData, "info");
                bookInfo = fastDetailData;
                creationFinished = AppUtilsKt.isStatusZero(fastDetailData.creationStatus);
                updateBookInfo(fastDetailData);
                String fastName = fastDetailData.name;
                Intrinsics.checkNotNullExpressionValue(fastName, "fastDetailData.name");
                String fastThumbUrl = fastDetailData.thumbUrl;
                Intrinsics.checkNotNullExpressionValue(fastThumbUrl, "fastDetailData.thumbUrl");
                String fastAuthor = fastDetailData.author;
                Intrinsics.checkNotNullExpressionValue(fastAuthor, "fastDetailData.author");
                bookResult = new BookResult(bookId, fastName, fastThumbUrl, fastAuthor);
            } else {
                AccountManager2 accountManager = AccountManager2.INSTANCE;
                // Last resort: the local book record of the current user.
                Book book = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), bookId);
                if (book != null) {
                    String bookName = book.bookName;
                    Intrinsics.checkNotNullExpressionValue(bookName, "book.bookName");
                    String coverUrl = book.coverUrl;
                    Intrinsics.checkNotNullExpressionValue(coverUrl, "book.coverUrl");
                    String bookAuthor = book.author;
                    Intrinsics.checkNotNullExpressionValue(bookAuthor, "book.author");
                    bookResult = new BookResult(bookId, bookName, coverUrl, bookAuthor);
                    creationFinished = book.isFinish;
                    relatedAudioBookIds = book.relatedLiveAudioIds;
                }
                // Set even when the database had the book, so requireItem still waits for detail
                // on this path.
                if (readerContext.chapterIndex == 1 && preloadError == null) {
                    awaitingDetail = true;
                }
            }
        }
        if (bookResult != null) {
            return bookResult;
        }
        // With no source at all, the header has empty name, cover and author.
        return new BookResult(bookId, "", "", "");
    }

    @Override
    public LoadResult loadChapter(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        ChapterNavigator catalogProvider = ReaderViewUtils.getCatalogProvider(this.readerClient);
        int indexOfChapter = catalogProvider.indexOfChapter(chapterId);
        boolean readerTypeChange = BookReloadList.INSTANCE.containsBook(bookId);
        LogUtils2.infoLogAlt("ReaderModule", "getOriginalContent chapterId:" + chapterId + " index:" + indexOfChapter + ",readerTypeChange = " + readerTypeChange);
        // Preload indexing runs only for a book that is not in the reload list and not downloaded,
        // and only while the network is available.
        if (!readerTypeChange && !this.readerContext.isBookDownloaded()) {
            NetworkManager networkManager = NetworkManager.INSTANCE;
            if (NetworkManager.getNetwork().isAvailable()) {
                ObservableEmitter<Integer> emitter = this.indexEmitter;
                // The first call creates the stream seeded with this index. buffer(800 ms) groups
                // the indices into lists, so chapters 5 and 6 opened within one window reach
                // PreloadMoreConsumer on the main thread as one list. Later calls push into the
                // live emitter.
                if (emitter == null) {
                    this.indexDisposable = Observable.create(new IntObservable<>(this, indexOfChapter)).buffer(800L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PreloadMoreConsumer(this), new ErrorConsumer(this));
                } else {
                    emitter.onNext(indexOfChapter);
                }
            }
        }

        ChapterInfoProvider reader = this.chapterInfoProvider;
        String bookId = this.bookId;
        Single<ChapterInfo> single;
        // The Single is built while holding the provider's monitor, so building is serialized with
        // other code that locks the same provider. Because of defer, the load itself runs later,
        // in blockingGet, after the lock is released.
        synchronized (reader) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            long start = SystemClock.elapsedRealtime();
            LogUtils2.infoLogAlt("ChapterInfoProvider", "fetchChapterDataDirect bookId:" + bookId + ",chapterId:" + chapterId + ",thread:" + Thread.currentThread());
            ReaderClient readerClient = reader.readerContext.bookInfo;
            // A reader client with a style must exist to give the font index; otherwise this
            // throws IllegalStateException.
            if (readerClient != null && readerClient.style != null) {
                int readerType = readerClient.style.getFontIndex(bookId);
                // Loads the content with the font index, records the load time in map, reports
                // status 0 on success, and reports the status and error on failure.
                single = Single.defer(new ChapterContentLoader<>(reader, bookId, chapterId, readerType)).map(new LoadTimeRecorder(reader, bookId, chapterId, start, readerType)).doOnSuccess(new ChapterLoadSuccessConsumer<>(reader)).doOnError(new ChapterLoadErrorConsumer<>(bookId, chapterId, reader));
                Intrinsics.checkNotNullExpressionValue(single, "@Synchronized\n    fun fe\u2026, bookId)\n        }\n    }");
            } else {
                throw new IllegalStateException("no readerType before fetchChapterData");
            }
        }
        // Blocks the caller until the chapter arrives; a load error is rethrown here.
        ChapterInfo chapterInfo = single.blockingGet();
        String rawName = chapterInfo.name;
        // A null chapter name becomes an empty string.
        String chapterName = rawName == null ? "" : rawName;
        String version = chapterInfo.version;
        ChapterInfo2 chapterInfo2 = new ChapterInfo2(chapterId, chapterName, version, chapterInfo.contentMd5);
        chapterInfo2.addExtra("logId", chapterInfo.logId);
        // When the context has a cache, it maps each loaded chapter id to its publish time.
        LruCache<String, Long> chapterTimeCache = this.readerContext.chapterTimeCache;
        if (chapterTimeCache != null) {
            Long previousTime = chapterTimeCache.put(chapterId, chapterInfo.publishTime);
        }
        String content = chapterInfo.content;
        Intrinsics.checkNotNullExpressionValue(content, "chapterInfo.content");
        return new OriginalContentResult(chapterInfo2, content);
    }

}
