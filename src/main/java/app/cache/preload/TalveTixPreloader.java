/*
 * Starts one early fetch of book-mall data during launch and keeps the result for the store page.
 * preload first checks business init. When that check fails, it ends request interception and, for
 * the Init trigger, only records isFirstLaunch. Otherwise it records the launch start time, and
 * for Init in a non-main process it may hand off to PreloadActivityCallback when config enables
 * that. If no preload is running and no data is stored, it sets isPreloading, starts skeleton
 * preloading and subscribes to the repository load with success and failure consumers.
 * PreloadSubscriber later waits on preloadLatch and takes preloadedData.
 */
package app.cache.preload;

import android.os.SystemClock;

import base.app.common.launch.LaunchState;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.image.LogUtils2;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixLoadTracker;
import app.talvetix.discover.TabLoadReason;
import talvetix.page.cache.TalveTixRepository;
import app.cache.talvetix.QualityReportBase;
import app.cache.talvetix.RequestTrackMark;
import base.app.novel.metrics.launch.LaunchLoadMetrics;
import bookstore.loadmetrics.FirstProcessNotMainLaunchMetrics;
import app.network.intercept.ReqIntercept;
import app.launch.helper.ThreadMonitorHelper;
import app.startup.BusinessInitHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.SettingsHolderAlt;
import app.config4.EnableConfig;
import core.monitor.EventReporter;
import push.util.PushUtils;
import base.sdk.runtime.process.current.ProcessNameResolver;
import base.sdk.runtime.process.main.MainProcessNameResolver;
import base.synthetic.outline.helper.Outlines;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TalveTixPreloader {
    public static final TalveTixPreloader EMPTY = null;
    /**
     * The shared instance is built by TalveTixPreloaderFactory, through a lazy in synchronized
     * mode.
     */
    public static final Lazy<TalveTixPreloader> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, TalveTixPreloaderFactory.INSTANCE);
    /**
     * Volatile, because PreloadSubscriber reads it from another thread and uses it to decide
     * whether to wait.
     */
    public volatile boolean isPreloading;
    /**
     * In this class it is set to true only when business init is not ready and the trigger is
     * Init. It decides whether the first-launch tracker branch runs.
     */
    public boolean isFirstLaunch;
    /**
     * Volatile for cross-thread reads. PreloadSubscriber sets it back to null once it has emitted
     * the data.
     */
    public volatile Triple<? extends TabScene, ? extends List<BaseCellModel>, ? extends RequestTrackMark> preloadedData;
    /**
     * Created by PreloadSubscriber, under this object's monitor, while a preload is running. That
     * subscriber also clears it after waiting.
     */
    public CountDownLatch preloadLatch;

    /** The preloaded data, under the name the store page reads and clears it by. */
    public final Triple<? extends TabScene, ? extends List<BaseCellModel>, ? extends RequestTrackMark> getPreloadResult() {
        return this.preloadedData;
    }

    public final void setPreloadResult(Triple<? extends TabScene, ? extends List<BaseCellModel>, ? extends RequestTrackMark> data) {
        this.preloadedData = data;
    }

    public TalveTixPreloader() {
    }

    public TalveTixPreloader(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final TalveTixPreloader getInstance() {
        // Built on first call and shared by every caller.
        return instance.getValue();
    }

    /** preload (the mask form) under the name the preload callbacks call it by. */
    public static void preload$default(TalveTixPreloader talveTixPreloader, PreloadTrigger preloadTrigger, boolean onCurrentThread, int defaultsMask) {
        preload(talveTixPreloader, preloadTrigger, onCurrentThread, defaultsMask);
    }

    /**
     * The set bits of defaultsMask replace the passed values. For example, mask 3 gives trigger
     * Init and a background load, while mask 0 keeps both arguments as passed.
     */
    public static void preload(TalveTixPreloader talveTixPreloader, PreloadTrigger preloadTrigger, boolean onCurrentThread, int defaultsMask) {
        // set bits of the mask select the default argument values
        if ((defaultsMask & 1) != 0) {
            preloadTrigger = PreloadTrigger.Init;
        }
        if ((defaultsMask & 2) != 0) {
            onCurrentThread = false;
        }
        Objects.requireNonNull(talveTixPreloader);
        Intrinsics.checkNotNullParameter(preloadTrigger, "scene");
        // When this check fails, no data is loaded. Request interception ends with "new user", and
        // an Init trigger records isFirstLaunch.
        if (!BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
            ReqIntercept reqIntercept = ReqIntercept.INSTANCE;
            ReqIntercept.endIntercept("new user");
            if (preloadTrigger == PreloadTrigger.Init) {
                talveTixPreloader.isFirstLaunch = true;
                return;
            }
            return;
        }
        boolean isInitTrigger = preloadTrigger == PreloadTrigger.Init;
        // The launch start is set only once: while nothing has been reported and startTime is
        // still 0. isInit records whether that first start came from Init, and
        // CoverMonitor.flushReport reads it later.
        if (!LaunchState.reported && LaunchState.startTime == 0L) {
            LaunchState.startTime = SystemClock.elapsedRealtime();
            LaunchState.isInit = isInitTrigger;
        }
        if (preloadTrigger == PreloadTrigger.Init) {
            BaseApplication application = BaseApplication.getInstance();
            // The process counts as "first" when its current name equals the main process name.
            // That value is reported as is_first_process.
            boolean isFirstProcess = Intrinsics.areEqual(ProcessNameResolver.getCurrentProcessName(application), MainProcessNameResolver.getInstance().getMainProcessName(application));
            LaunchLoadMetrics firstProcessNotMainLaunchMetrics = new FirstProcessNotMainLaunchMetrics();
            Boolean valueOf = isFirstProcess;
            firstProcessNotMainLaunchMetrics.addExtras(AppUtilsKt.mapOf(new Pair<>("is_first_process", valueOf)));
            firstProcessNotMainLaunchMetrics.report(0);
            // In a non-main process, with mall_preload_opt_v440 enable equal to 1 (the fallback
            // also sets 1), preloading is left to PreloadActivityCallback and the method returns.
            // Otherwise it falls through and loads now.
            if (!isFirstProcess) {
                EnableConfig defaultConfig = new SettingsHolderAlt();
                defaultConfig.setEnable(1);
                Object value = SsConfigManager.getValue("mall_preload_opt_v440", defaultConfig);
                Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf…Y, default)\n            }");
                if (((SettingsHolderAlt) value).getEnable() == 1) {
                    BaseApplication application2 = BaseApplication.getInstance();
                    application2.registerActivityLifecycleCallbacks(new PreloadActivityCallback(talveTixPreloader, application2));
                    return;
                }
            }
        }
        // No new load starts while one is flagged as running or while loaded data is still waiting
        // to be taken.
        if (!talveTixPreloader.isPreloading && talveTixPreloader.preloadedData == null) {
            talveTixPreloader.isPreloading = true;
            LogUtils2.debugLogAlt("TalveTixPreloadHelper", "trigger preload talveTix data from app init");
            if (talveTixPreloader.isFirstLaunch) {
                TalveTixLoadTracker tracker = TalveTixLoadTracker.INSTANCE;
                Objects.requireNonNull(TalveTixLoadTracker.getInstance());
            }
            LogUtils2.infoLogAlt("TalveTixPreloadHelper",
                    Outlines.builderOf("preload cdn enable: ", false, ", is first launch: ").append(talveTixPreloader.isFirstLaunch).toString());
            try {
                SkeletonPreloader emptyPreloader = SkeletonPreloader.EMPTY;
                // The skeleton view preload is started alongside the data load.
                SkeletonPreloader.instance.getValue().preloadSkeletonView();
                // The track mark is flagged as a preload and carries the trigger's type string,
                // for example "splash" for Splash. The request and both consumers all receive it.
                QualityReportBase qualityReportBase = new QualityReportBase(false, 1);
                qualityReportBase.isPreload = true;
                qualityReportBase.preloadType = preloadTrigger.getPreloadType();
                long currentTimeMillis = System.currentTimeMillis();
                TaskExecutor taskExecutor = TaskCenterProxy.Holder.INSTANCE.executor;
                TaskCenterProxy taskCenterProxy = TaskCenterProxy.Default.instance;
                ThreadMonitorHelper threadMonitorHelper = new ThreadMonitorHelper();
                // The thread monitor runs in the background 1000 ms later.
                taskCenterProxy.delegate.executeInBackgroundDelayed(threadMonitorHelper, 1000L);
                // For example, 0x00500030 logs a total of 80 and a Java count of 48.
                int threadCount = EventReporter.getThreadCount("book_mall_preload");
                // high 16 bits hold the total count, low 16 bits the Java thread count
                LogUtils2.debugLog("ThreadMonitorHelper", "book_mall_preload totalThreadCount: " + (threadCount >> 16) + ", javaThreadCount " + (threadCount & 0xffff));
                Observable loadTalveTixData;
                // The default path subscribes on the io scheduler. With onCurrentThread true, the
                // subscription happens on the calling thread.
                if (!onCurrentThread) {
                    TalveTixRepository repositoryInstance = TalveTixRepository.INSTANCE;
                    TalveTixRepository repository = TalveTixRepository.getInstance();
                    // The request asks for TabScene.Unkown with TabLoadReason.DEFAULT.
                    TabScene scene = TabScene.Unkown;
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(scene, "requestTabScene");
                    Intrinsics.checkNotNullParameter(qualityReportBase, "requestTrackMark");
                    loadTalveTixData = repository.loadTalveTixData(scene, qualityReportBase, TabLoadReason.DEFAULT, false).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                } else {
                    TalveTixRepository repositoryInstance = TalveTixRepository.INSTANCE;
                    TalveTixRepository repository = TalveTixRepository.getInstance();
                    TabScene scene = TabScene.Unkown;
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(scene, "requestTabScene");
                    Intrinsics.checkNotNullParameter(qualityReportBase, "requestTrackMark");
                    loadTalveTixData = repository.loadTalveTixData(scene, qualityReportBase, TabLoadReason.DEFAULT, false);
                }
                // Both consumers get the same track mark and the same wall-clock start time.
                loadTalveTixData.subscribe(new PreloadSuccessConsumer(talveTixPreloader, qualityReportBase, false, currentTimeMillis),
                        new PreloadFailureConsumer(talveTixPreloader, qualityReportBase, false, currentTimeMillis));
            } catch (Throwable th) {
                // Any throwable while starting the load is reported, and request interception ends
                // with "preload fail".
                PushUtils.reportThrowable(th);
                ReqIntercept reqIntercept2 = ReqIntercept.INSTANCE;
                ReqIntercept.endIntercept("preload fail");
            }
        }
    }

    /** The triggers under the name the splash passes them by. */
    public static final class Scene {
        public static final PreloadTrigger Splash = PreloadTrigger.Splash;
    }

    /** A preload for the given trigger, off the current thread. */
    public final void preload(PreloadTrigger trigger) {
        preload(this, trigger, false, 0);
    }

    /**
     * Each trigger carries the preloadType string written into the quality report. Init, for
     * example, maps to "process_start".
     */
    public enum PreloadTrigger {
        Splash("splash"),
        Init("process_start"),
        FirstActivityCreate("first_activity_create");

        private final String preloadType;

        private PreloadTrigger(String str) {
            this.preloadType = str;
        }

        public final String getPreloadType() {
            return this.preloadType;
        }
    }
}
