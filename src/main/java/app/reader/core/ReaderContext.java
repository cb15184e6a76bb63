package app.reader.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AppFeatureConfig;
import app.config.model.OptEnableConfig2;
import app.config.model.ReaderMainThreadConfig;
import app.reader.api2.ReaderTag;
import app.reader.callback.ReaderCallback;
import app.reader.callback.ReaderTextListener;
import app.reader.callback.ReaderVisibility;
import app.reader.config2.ReaderConfigSegment;
import app.reader.lifecycle.ReaderStateController;
import app.reader.menu.ReaderMenuView;
import app.reader.progress.ReadProgressController;
import app.reader.questionnaire.QuestionnaireCallback;
import app.reader.status.ReaderStatusProvider;
import app.report2.PageRecorder;
import app.view.container.ViewContainer;
import app.view.dispatch.ApiDispatcher;
import app.view.dispatch.ApiDispatcherImpl;
import app.view.dispatch.ApiHandler;
import app.view.dispatch.ViewApi;
import app.view.factory.ViewProvider;
import app.view.host.ViewHost;
import app.widget.scheme.ServiceLocator;
import reader.ReaderClient;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * State shared by one reader's cares; lifecycleService must be assigned before any care attaches.
 */
public final class ReaderContext {
    public final AbsActivity activity;
    public final int chapterIndex;
    public final String bookId;
    public final Context appContext;
    public int currentIndex;
    public String chapterIdCache;
    public SharedPreferences preferences;
    public ReaderClient bookInfo;
    public LruCache<String, Long> chapterTimeCache;
    public boolean isFirstLoad;
    public final ApiDispatcher apiCenter;
    public ViewContainer settingsHolder;
    public Integer lastChapterIndex;
    public ReaderCallback progressHelper;
    public ReaderStatusProvider selectionManager;
    public QuestionnaireCallback chapterLoader;
    public ViewHost dataController;
    public ViewProvider tipManager;
    public ReadProgressController pageModel;
    public Map<String, ? extends Serializable> extras;
    public PageRecorder logger;
    public ReaderMenuView popupManager;
    public ReaderTextListener pageTurnController;
    public ReaderVisibility boundsCalculator;
    // 管理阅读器生命周期的辅助类
    public ReaderLifecycleDispatcher lifecycleService;
    public ReaderConfigSegment pageDelegate;
    public String chapterKey;
    public ReaderStateController readingStats;
    public int retryCount;
    public final boolean isMainThreadEnabled;
    /** How the reader was entered (the intent's enter_type). */
    public int enterType = -1;
    /** Whether the book had an update when the reader was opened. */
    public boolean hasUpdate;
    /** The chapter the reader was opened at (the intent's chapterId), or null. */
    public String chapterId;
    /** The reader's services (its dialog layer); null until a component sets it. */
    public ReaderServiceProvider serviceProvider;
    /** The guide overlay; null until a component sets it. */
    public ReaderGuideController guideController;
    /** Told of theme changes after the reader's own handling; null until a component sets it. */
    public app.reader.dispatch.config.ConfigAdapter themeListener;

    public ReaderContext(AbsActivity activity, String bookId, int chapterIndex) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.activity = activity;
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        // The application context outlives the activity, so holders of appContext don't keep the
        // activity alive.
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        appContext = applicationContext;
        currentIndex = -100;
        chapterIdCache = "";
        preferences = AppUtils.getSharedPreferences(BaseApplication.getContext(), "novel_reader_sp");
        // Fixed for this context's lifetime; later config changes don't affect it.
        isMainThreadEnabled = delayInit();
        apiCenter = new ApiDispatcherImpl();
    }

    /** The page recorder of this reader (logger), whose extra info goes into its reports. */
    public final PageRecorder getPageRecorder() {
        return logger;
    }

    public final void setPageRecorder(PageRecorder recorder) {
        logger = recorder;
    }

    /** The reader's client (bookInfo) under the name the reader activity sets and reads it by. */
    public final ReaderClient getReaderClient() {
        return bookInfo;
    }

    public final void setReaderClient(ReaderClient client) {
        bookInfo = client;
    }

    /** The reading time kept per chapter (chapterTimeCache). */
    public final LruCache<String, Long> getTimeRecorder() {
        return chapterTimeCache;
    }

    public final void setTimeRecorder(LruCache<String, Long> cache) {
        chapterTimeCache = cache;
    }

    /** The reader style this reader was opened in (chapterIndex). */
    public final int getReaderStyle() {
        return chapterIndex;
    }

    /** The style the book was entered in (lastChapterIndex); null when it was not given. */
    @androidx.annotation.Nullable
    public final Integer getEnterInBookStyle() {
        return lastChapterIndex;
    }

    /** The key of the book detail data and preloaded views handed over for a fast first page (chapterIdCache). */
    public final String getFastDetailDataKey() {
        return chapterIdCache;
    }

    public final void setFastDetailDataKey(String key) {
        chapterIdCache = key;
    }

    /** The reading segment handed to the reader that comes back to the front (pageDelegate). */
    public final ReaderConfigSegment getLastSegment() {
        return pageDelegate;
    }

    /** The page recorder's extra info, kept as this reader's extras. */
    public final Map<String, ? extends Serializable> getExtraInfo() {
        return extras;
    }

    public final void setExtraInfo(Map<String, ? extends Serializable> extraInfo) {
        extras = extraInfo;
    }

    /** Registers a handler of the view apis sent to target in this reader's api center. */
    public final void registerApiHandler(int target, ApiHandler handler) {
        apiCenter.register(target, handler);
    }

    /** lifecycleService under the name the reader activity assigns it by. */
    public final ReaderLifecycleDispatcher getReaderLifecycleService() {
        return lifecycleService;
    }

    public final void setReaderLifecycleService(ReaderLifecycleDispatcher service) {
        lifecycleService = service;
    }

    /** The reader style this reader was opened in (chapterIndex), as the duration reports send it. */
    public final int getSourceType() {
        return chapterIndex;
    }

    /** The style the book was entered in (lastChapterIndex), as the duration reports send it. */
    public final Integer getGenreType() {
        return lastChapterIndex;
    }

    /** The lifecycle dispatcher that hands reader events to the cares (see getLifecycleService). */
    public final ReaderLifecycleDispatcher getHost() {
        return (ReaderLifecycleDispatcher) getLifecycleService();
    }

    /**
     * Throws if lifecycleService was never assigned.
     */
    public final ReaderTag getLifecycleService() {
        ReaderLifecycleDispatcher lifecycleService = this.lifecycleService;
        if (lifecycleService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerLifecycleService");
            throw null;
        }
        return lifecycleService;
    }

    /**
     * True only when the main-thread option is enabled and the feature config turns on reader ad
     * delay init.
     */
    private static boolean delayInit() {
        // A cached value, when present, skips the experiment and main-thread config reads.
        Boolean bool = ReaderMainThreadConfig.cachedEnable;
        boolean enable;
        if (bool != null) {
            enable = bool;
        } else {
            ReaderMainThreadConfig readerMainThreadConfig = new ReaderMainThreadConfig(false, false, 3);
            Object abValue = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
            Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
            // The stored main-thread config is read only when the experiment flag is on; otherwise
            // the locally built default decides.
            if (((OptEnableConfig2) abValue).getOptEnabled()) {
                Object configValue = SsConfigManager.getValueNoRemote("reader_main_thread_opt_v454", readerMainThreadConfig);
                Intrinsics.checkNotNullExpressionValue(configValue, "{\n                SsConf…Y, default)\n            }");
                readerMainThreadConfig = (ReaderMainThreadConfig) configValue;
            }
            enable = readerMainThreadConfig.getEnable();
            // Only the enable result is cached; the ad delay setting below is read on every call.
            ReaderMainThreadConfig.cachedEnable = Boolean.valueOf(enable);
        }

        if (!enable) {
            return false;
        }

        AppFeatureConfig obj = (AppFeatureConfig) SsConfigManager.getSettings(IAppConfigAndroidConfig.class);

        // 兜底，保证永远不会 NPE
        if (obj == null) {
            obj = new AppFeatureConfig(0, 0, false, 0, 0, false, 63);
        }

        if (obj.isReaderAdDelayInit()) {
            return true;
        }
        return false;
    }

    /**
     * Only a progress of exactly 200 counts as downloaded.
     */
    public final boolean isBookDownloaded() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return ServiceLocator.get(IBookDownload.class).getDownloadProgress(this.bookId) == 200;
    }

    /**
     * Takes a pooled ViewApi when one is free, else allocates; only apiCenter, target and what are
     * assigned here.
     */
    /** obtainRequest under the name the reader activity calls it by. */
    public final ViewApi obtainApi(int target, int what) {
        return obtainRequest(target, what);
    }

    /** obtainRequest under the name the chapter-end question's click listeners call it by. */
    public final ViewApi obtainViewApi(int target, int what) {
        return obtainRequest(target, what);
    }

    /** The comment host (dataController) under the name the reader menu reads it by. */
    public ViewHost getCommentProvider() {
        return dataController;
    }

    public final ViewApi obtainRequest(int target, int what) {
        ApiDispatcher apiCenter = this.apiCenter;
        ViewApi request;
        // 优先从复用池中取出请求对象
        obtain:
        {
            // The unlocked check skips the lock when the pool looks empty; the head is reread
            // under the lock because another thread may have taken it.
            if (ViewApi.pool != null) {
                synchronized (ViewApi.POOL_LOCK) {
                    request = ViewApi.pool;
                    if (request != null) {
                        ViewApi.pool = request.next;
                        // Cleared so the handed-out request no longer links into the pool.
                        request.next = null;
                        ViewApi.poolSize--;
                        break obtain;
                    }
                }
            }
            request = new ViewApi(null);
        }
        request.callback = apiCenter;
        request.target = target;
        request.what = what;
        return request;
    }

    /**
     * Routes messages of type what in this context to the executor.
     */
    public final void bindExecutor(int what, ApiHandler executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.apiCenter.register(what, executor);
    }

    /** How much of this book the user has read, as the menu's download guide asks. */
    public final BookReadingRecorder getReadingRecorder() {
        return new BookReadingRecorder(bookId);
    }
}
