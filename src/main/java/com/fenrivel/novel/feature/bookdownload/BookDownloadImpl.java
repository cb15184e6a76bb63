/*
 * Implements IBookDownload around a BookDownloaderBase that init builds. Whole-book requests go
 * through submitDownload and executeDownload, chapter lists through the four-argument
 * startDownload, and catalog preloading through downloadBook and a ChapterRepository. The inner
 * logger stores each book's latest status in progressMap, which getDownloadProgress and isPaused
 * read and setTags prunes. Two flags in a private SharedPreferences file back stopAll with
 * isDownloading, and setDownloadCallback with isPaused. showDownloadDialog either runs the
 * caller's download function directly or routes it through a rewarded-ad task. Until init runs,
 * downloader and chapterRepository are null, and calls that need them do nothing or return null or
 * false.
 */
package com.fenrivel.novel.feature.bookdownload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.download.BookDownloader;
import app.download.BookDownloaderBase;
import app.download.DownloadRequest;
import reader.download.cache.CatalogRepositoryWrapper;
import app.reader.download.AutoDownloadConsumer;
import app.reader.download.BookStorage;
import app.reader.download.CacheWriteMapper;
import app.reader.download.CatalogDataSource;
import app.reader.download.CatalogFetchCallable;
import app.reader.download.ChapterListEmitter;
import app.reader.download.ChapterRepository;
import app.reader.download.DownloadListener;
import app.reader.download.DownloadLogger;
import app.reader.download.DownloadMapFiller;
import app.reader.download.DownloadMapResetConsumer;
import app.reader.download.ErrorNotifyConsumer;
import app.reader.download.PendingChaptersCallable;
import app.reader.download.PreloadChapterIdsMapper;
import app.reader.download.PreloadChaptersConsumer;
import app.consent.ui.BookEntityLoader;
import app.consent.ui.DynamicOptSwitch;
import app.network.NetworkUtils;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleTimer;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.BooleanRef;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.functions.Functions;

public final class BookDownloadImpl implements IBookDownload {
    /**
     * Set in init. Every use checks it for null, so calls made before init are skipped.
     */
    public BookDownloaderBase downloader;
    /**
     * Filled lazily by getPreferences and reused afterwards.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Maps a book id to the latest status passed to logEvent. Absent ids read as 0 in
     * getDownloadProgress.
     */
    public final ConcurrentHashMap<String, Integer> progressMap = new ConcurrentHashMap<>();
    /**
     * Listener that init adds to the downloader. Its callbacks update progressMap and show toasts.
     */
    public final DownloadLogger logger = new DownloadLogger() {
        @Override
        public String[] getTags() {
            return null;
        }

        @Override
        public void setTags(String[] books) {
            BookDownloadImpl bookDownloadImpl = BookDownloadImpl.this;
            // Removes each given id from progressMap, skipping ids that are not present.
            for (String bookId : books) {
                if (bookDownloadImpl.progressMap.containsKey(bookId)) {
                    bookDownloadImpl.progressMap.remove(bookId);
                }
            }
        }

        @Override
        public void logError(int errorCode, String errorMsg, Throwable throwable) {
            // Only error code 0 shows a toast. Every other code is ignored here.
            if (errorCode == 0) {
                ToastUtils.showResToast(R.string.toast_dl_Unknown);
            }
        }

        @Override
        @SuppressLint({"CheckResult"})
        public void logEvent(int status, int toastType, String bookId, int i3, int i4, int i5) {
            // The status is stored before any toast, so getDownloadProgress sees it even for codes
            // that show nothing. For example, status 200 is stored, the book is loaded on an io
            // thread, and CompleteToast then runs on the main thread with this toastType.
            BookDownloadImpl.this.progressMap.put(bookId, Integer.valueOf(status));
            // Status 2 shows a start toast at once.
            if (status == 2) {
                ToastUtils.showResToast(R.string.toast_dl_Start);
            } else if (status == 200) {
                new SingleCreate<>(new BookEntityLoader(bookId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BookDownloadImpl$Callback$CompleteToast<>(toastType), BookDownloadImpl$Callback$IgnoreError.INSTANCE);
            }
        }
    };

    public final void submitDownload(String bookId, boolean z2, PageRecorder pageRecorder) {
        // Comparing the main looper with the current one detects the main thread. On the main
        // thread the request is built inside a one-shot Observable subscribed on io; on any other
        // thread it runs inline.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            // Leave the main thread before queuing the download.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public final void subscribe(ObservableEmitter<Integer> it) {
                    BookDownloadImpl.this.executeDownload(bookId, z2, pageRecorder);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            executeDownload(bookId, z2, pageRecorder);
        }
    }

    @Override
    public void stopAll() {
        // This is all stopAll does. Because isDownloading reads the same key, it returns true from
        // then on.
        getPreferences(BaseApplication.getAppContext()).edit().putBoolean("auto_update_dialog_show", true).apply();
    }

    @Override
    public void release() {
        LogUtils2.infoLogAlt("BookDownload", "stopAllPreload");
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // Asks the downloader to stop type 1 downloads; before init nothing happens.
            bookDownloaderBase.stopDownloadFromType(1);
        }
    }

    /** Downloads the whole book as the automatic download does (not a user click): downloadBook. */
    public final void startDownload(String bookId, boolean onlyOnWifi, DownloadListener listener) {
        // Passing isUserClick false means the catalog is fetched through CatalogFetchCallable.
        downloadBook(bookId, onlyOnWifi, false, listener);
    }

    @Override
    public void startDownload(String bookId, List<String> chapterIds, boolean z2, int readerType) {
        // Only reader types 3 and 0 are accepted; any other type is logged and dropped. Accepted
        // requests use type 3, carry the chapter ids in the given order and record readerType as
        // their source.
        if (readerType == 3 || readerType == 0) {
            DownloadRequest downloadRequest = new DownloadRequest(bookId, 3);
            downloadRequest.chapterIds.addAll(chapterIds);
            downloadRequest.source = readerType;
            BookDownloaderBase bookDownloaderBase = this.downloader;
            if (bookDownloaderBase != null) {
                bookDownloaderBase.addRequest(downloadRequest, z2);
                return;
            }
            return;
        }
        LogUtils2.errorLogAlt("BookDownload", "[downloadChapters]downloadChapters return with bookId = " + bookId + ",readerType = " + readerType);
    }

    @Override
    public boolean isDownloading() {
        // Reads the flag that stopAll sets, and is false until stopAll has run once.
        return getPreferences(BaseApplication.getAppContext()).getBoolean("auto_update_dialog_show", false);
    }

    @Override
    public void addListener(DownloadLogger downloadLogger) {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // The contains check keeps a logger from being registered twice.
            if (!bookDownloaderBase.listeners.contains(downloadLogger)) {
                bookDownloaderBase.listeners.add(downloadLogger);
            }
        }
    }

    @Override
    public boolean isBookDownloaded(String bookId) {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // Asks the downloader whether a type 0 task exists for this book. Returns false before
            // init.
            return bookDownloaderBase.hasTask(bookId, 0);
        }
        return false;
    }

    @Override
    public int getDownloadProgress(String bookId) {
        Integer status = this.progressMap.get(bookId);
        // An unknown book reports 0, the same as a stored status of 0.
        return status == null ? 0 : status.intValue();
    }

    @Override
    public void downloadBook(String bookId, boolean onlyOnWifi, boolean isUserClick, DownloadListener downloadListener) {
        // With the memory-optimisation switch on, nothing is preloaded and the listener is never
        // called.
        if (DynamicOptSwitch.isMemoryOptEnabled()) {
            LogUtils2.infoLogAlt("BookDownload", "[preloadNextChapter]close preload with dynamicOpt is true");
            return;
        }
        ChapterRepository chapterRepository = this.chapterRepository;
        // Before init this is null, so the call does nothing and the listener is not told.
        if (chapterRepository != null) {
            // The BooleanRef is a mutable box that starts true. On the user-click path only
            // CacheWriteMapper receives it.
            BooleanRef bool = new BooleanRef();
            bool.element = true;
            Single catalogTask;
            // isUserClick loads the catalog through the download service. Otherwise CatalogFetchCallable
            // fetches it, sharing the flag object that CacheWriteMapper then receives.
            if (isUserClick) {
                // fromCallable runs loadCatalog when the Single is subscribed, not when it is
                // built.
                catalogTask = io.reactivex.Single.fromCallable(() -> chapterRepository.downloader.getDownloadService().loadCatalog(bookId));
            } else {
                CatalogFetchCallable fetchTask = new CatalogFetchCallable<>(chapterRepository, bookId, bool);
                catalogTask = new SingleDefer<>(fetchTask);
            }
            // The stages run in order: CacheWriteMapper, then PreloadChapterIdsMapper, then
            // PreloadChaptersConsumer with the listener, repository and onlyOnWifi. An error at
            // any stage goes to ErrorNotifyConsumer instead. No scheduler is set, so the chain
            // starts on the calling thread.
            Single cachedCatalog = catalogTask.map(new CacheWriteMapper<>(bool, chapterRepository, bookId));
            cachedCatalog.map(new PreloadChapterIdsMapper<>(bookId)).subscribe(new PreloadChaptersConsumer<>(bookId, downloadListener, chapterRepository, onlyOnWifi), new ErrorNotifyConsumer<>(downloadListener, bookId));
        }
    }

    @Override
    public void removeListener(DownloadLogger downloadLogger) {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // Removing a logger that is not registered is a no-op.
            if (bookDownloaderBase.listeners.contains(downloadLogger)) {
                bookDownloaderBase.listeners.remove(downloadLogger);
            }
        }
    }

    @Override
    public void showDownloadDialog(Context context, String str, boolean z2, String str2, Function0<Unit> function0) {
        LogUtils2.infoLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.tryShowRewardAdFirst: 533 ");
        try {
            if (z2) {
                LogUtils2.infoLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.tryShowRewardAdFirst: has privilege return ");
                function0.invoke();
                return;
            }
            BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
            if (bookDownloadAdDispatcher != null && bookDownloadAdDispatcher.isEnable()) {
                Activity activity = AppUtils.getActivity(context);
                if (activity != null && str != null) {
                    BookDownloadImpl$RewardAdTask rewardAdTask = new BookDownloadImpl$RewardAdTask(str, function0, activity, str2);
                    TaskCenterProxy.Holder.INSTANCE.executor.submit(rewardAdTask);
                } else {
                    LogUtils2.debugLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.tryShowRewardAdFirst: param is null ");
                    function0.invoke();
                }
            } else {
                LogUtils2.debugLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.tryShowRewardAdFirst: feature no enable ");
                function0.invoke();
            }
        } catch (Throwable th) {
            LogUtils2.errorLogThrowable("ADMODULE-bookdownload", "FeedbackAnimationDialog.tryShowRewardAdFirst: 627 ", th);
        }
    }

    @Override
    public void setDownloadCallback(String bookId, PageRecorder pageRecorder) {
        // Queues a type 0 whole-book download, then sets has_click_download. From then on isPaused
        // returns true.
        submitDownload(bookId, false, pageRecorder);
        getPreferences(BaseApplication.getAppContext()).edit().putBoolean("has_click_download", true).apply();
    }

    @Override
    public BookStorage getDownloadConfig() {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            return bookDownloaderBase.getStore();
        }
        return null;
    }

    @Override
    public boolean isPaused() {
        // True when any book has a status in progressMap, or when the has_click_download flag has
        // ever been set.
        return !this.progressMap.isEmpty() || getPreferences(BaseApplication.getAppContext()).getBoolean("has_click_download", false);
    }

    /**
     * Loads the private preferences named BookDownload once and returns the cached object
     * afterwards. The context matters only on the first call.
     */
    public final SharedPreferences getPreferences(Context context) {
        SharedPreferences cached = this.sharedPreferences;
        if (cached != null) {
            return cached;
        }
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(context, "BookDownload");
        this.sharedPreferences = privatePrefs;
        return privatePrefs;
    }

    @Override
    public  void init(Application application, IBookDownload.DownloaderConfig downloaderConfig) {
        LogUtils2.infoLogAlt("BookDownload", "initialize->" + downloaderConfig);
        BookDownloader bookDownloader = BookDownloader.EMPTY;
        CatalogDataSource catalogDataSource= new CatalogDataSource();
        // The new downloader's download service is set to a wrapper around a fresh
        // CatalogDataSource before the downloader is published to the fields below.
        BookDownloader newDownloader= new BookDownloader(downloaderConfig, null);
        CatalogRepositoryWrapper catalogRepositoryWrapper= new CatalogRepositoryWrapper(catalogDataSource);
        newDownloader.downloadService = catalogRepositoryWrapper;

        this.downloader = newDownloader;
        this.chapterRepository = new ChapterRepository(newDownloader);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computation = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // A 2000 ms timer on the computation scheduler. subscribeOn(io) affects only the
        // subscription, so the check below runs on a computation thread about two seconds after
        // init.
        Single<Long> timer = new SingleTimer(2000L, unit, computation);
        Scheduler io = Schedulers.io();
        // After a short delay, check downloaded books for updates when on Wi-Fi.
        timer.subscribeOn(io).subscribe(new Consumer()  {
            @Override
            public void accept(Object obj) {
                Long l = (Long) obj;
                BookDownloadImpl bookDownloadImpl = BookDownloadImpl.this;
                Objects.requireNonNull(bookDownloadImpl);
                // Wi-Fi needs both an available network and a network type of WIFI. Otherwise this
                // one-shot check is skipped.
                boolean isWifi =
                    NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) && NetworkUtils.getNetworkType(BaseApplication.getAppContext()) == NetworkUtils.PlaybackSession.WIFI;
                if (isWifi) {
                    LogUtils2.infoLogAlt("BookDownload", "checkDownloadedHasUpdated");
                    // PendingChaptersCallable runs on an io thread and its result goes to
                    // AutoDownloadConsumer. ON_ERROR_MISSING sends errors to RxJava's global error
                    // handler.
                    PendingChaptersCallable callable = new PendingChaptersCallable<>(bookDownloadImpl);
                    Single task = new SingleDefer<>(callable);
                    task.subscribeOn(Schedulers.io()).subscribe(new AutoDownloadConsumer<>(bookDownloadImpl), Functions.ON_ERROR_MISSING);
                }
            }
        }, Functions.ON_ERROR_MISSING);
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // Runs ChapterListEmitter on an io thread. DownloadMapFiller receives a success and
            // DownloadMapResetConsumer receives an error.
            ChapterListEmitter emitter= new ChapterListEmitter<>(bookDownloaderBase);
            new SingleCreate<>(emitter).subscribeOn(io).subscribe(new DownloadMapFiller<>(this), new DownloadMapResetConsumer<>(this));
        }
        DownloadLogger listener = this.logger;
        // Registers this instance's logger on the new downloader so that logEvent, logError and
        // setTags receive its events.
        if (!newDownloader.listeners.contains(listener)) {
            newDownloader.listeners.add(listener);
        }
    }

    /**
     * Set in init together with downloader. downloadBook does nothing while it is null.
     */
    public ChapterRepository chapterRepository;

    public final void executeDownload(String bookId, boolean z2, PageRecorder pageRecorder) {
        // z2 true makes a type 2 request and false makes type 0. For example, setDownloadCallback
        // passes false, which gives type 0.
        DownloadRequest downloadRequest = new DownloadRequest(bookId, z2 ? 2 : 0);
        downloadRequest.eventParams = pageRecorder;
        // Each request gets its own DownloadResult, so a success deletes the ad cache entry and a
        // failure schedules a FailTask.
        downloadRequest.listener = new BookDownloadImpl$DownloadResult();
        BookDownloaderBase bookDownloaderBase = this.downloader;
        if (bookDownloaderBase != null) {
            // Always passes false as the second argument, whereas the chapter path passes the
            // caller's flag.
            bookDownloaderBase.addRequest(downloadRequest, false);
        }
    }
}
