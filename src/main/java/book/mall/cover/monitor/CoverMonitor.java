/*
 * Measures how long the covers visible on the book mall's first screen take to load during launch.
 * collectControllers walks the visible view tree and puts each cover's controller id into both the
 * pending set and the loading set. The image callbacks h, i and k go through reportCover, which
 * posts a ReportCoverAction at idle time to move the id from pending into the success, fail or
 * release set. When pending becomes empty, monitoring is disabled and flushReport posts the flush
 * callback, ends launch timing and reports the counts and the time since pre-draw. All state is
 * static, so only one monitoring session exists at a time.
 */
package book.mall.cover.monitor;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import b.c.g1.c.e_2;

import analytics.event.Params;
import app.launch.AsyncLaunchReporter;
import app.launch.LaunchPage;
import base.app.common.launch.LaunchState;
import app.launch.PageType;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.image.ViewUtils;
import app.bookcover.ui.ControllerIdProvider;
import app.settings.ssconfig.AppUtilsKt;
import base.extension.common.task.util.AppUtils;
import base.sdk.concurrent.thread.pool.ThreadPools;
import base.synthetic.outline.helper.Outlines;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class CoverMonitor extends e_2 {
    /**
     * Non-null while monitoring is active. flushReport sets it to null, which makes reportCover
     * and isTalveTix return early.
     */
    public static CoverMonitor instance;
    public static boolean hasStarted;
    /**
     * Incremented once for each controller id found during traversal, duplicates included, and
     * reported as "count".
     */
    public static int coverCount;
    /**
     * Reported as "has_leave".
     */
    public static boolean hasLeft;
    /**
     * Makes finishTraversal take effect only once.
     */
    public static boolean isTraversalFinished;
    /** Set once the book mall tab was seen on screen at its first pre-draw; later pre-draws skip collecting. */
    public static boolean isTabVisible;
    public static final Companion Companion = new Companion(null);
    /**
     * Reported as "tab_scene".
     */
    public static TabScene tabScene = TabScene.Unkown;
    /**
     * Cleared when the pending set becomes empty, which stops any further cover reports.
     */
    public static boolean isEnabled = true;
    /**
     * All five sets are plain HashSets created on first use. pending shrinks as covers report,
     * while loading keeps every id found, as the first-screen list.
     */
    public static final Lazy<HashSet<String>> successIds = AppUtilsKt.lazy(SuccessSetFactory.INSTANCE);
    public static final Lazy<HashSet<String>> failIds = AppUtilsKt.lazy(FailSetFactory.INSTANCE);
    public static final Lazy<HashSet<String>> releaseIds = AppUtilsKt.lazy(ReleaseSetFactory.INSTANCE);
    public static final Lazy<HashSet<String>> pendingIds = AppUtilsKt.lazy(PendingSetFactory.INSTANCE);
    public static final Lazy<HashSet<String>> loadingIds = AppUtilsKt.lazy(LoadingSetFactory.INSTANCE);
    /**
     * -1 means "not recorded". flushReport reports traversal_time only when it is positive, and
     * reports anything only when preDrawTime is above 0.
     */
    public static long traversalTime = -1L;
    public static long preDrawTime = -1L;
    /**
     * Called with this monitor by ReportFlushAction, on the task posted as
     * "unregisterGlobalControllerListener".
     */
    public final Function1<e_2, Unit> onFlush;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * True only while an instance exists, monitoring is enabled and the current launch page is
         * the book mall.
         */
        public final boolean isTalveTix() {
            CoverMonitor instance = CoverMonitor.instance;
            if (instance != null && CoverMonitor.isEnabled) {
                LaunchPage launchPage = LaunchPage.INSTANCE;
                if (LaunchPage.currentPage == PageType.BOOK_MALL) {
                    return true;
                }
            }
            return false;
        }

        public final HashSet<String> getPendingIds() {
            return CoverMonitor.pendingIds.getValue();
        }

        public final HashSet<String> getLoadingIds() {
            return CoverMonitor.loadingIds.getValue();
        }

        /**
         * Only visible views are walked. A ControllerIdProvider is treated as a leaf, so its
         * children are not searched, and a null or empty id is skipped. For example, two covers
         * with the same id add 2 to coverCount but leave only one entry in each set.
         */
        public final void collectControllers(ViewGroup viewGroup) {
            Sequence<View> children = ViewGroupKt.getChildren(viewGroup);
            Iterator<View> it = children.iterator();
            while (it.hasNext()) {
                View view = it.next();
                if (ViewUtils.isGlobalVisible(view)) {
                    if (view instanceof ControllerIdProvider) {
                        String controllerId = ((ControllerIdProvider) view).getControllerId();
                        if (controllerId == null) {
                            controllerId = null;
                        } else if (controllerId.length() <= 0) {
                            controllerId = null;
                        }
                        if (controllerId != null) {
                            Companion companion = CoverMonitor.Companion;
                            CoverMonitor.coverCount++;
                            companion.getPendingIds().add(controllerId);
                            companion.getLoadingIds().add(controllerId);
                        }
                    } else if (view instanceof ViewGroup) {
                        CoverMonitor.Companion.collectControllers((ViewGroup) view);
                    }
                }
            }
        }

        /**
         * Posts FinishTraversalAction at idle time, and only on the first call.
         */
        public final void finishTraversal() {
            if (!CoverMonitor.isTraversalFinished) {
                CoverMonitor.isTraversalFinished = true;
                TaskExecutor taskExecutor = TaskCenterProxy.Default.instance.executor;
                TaskCenterProxy taskCenterProxy = TaskCenterProxy.Default.instance;
                Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");
                AppUtils.postIdleTask(taskCenterProxy, "onFinishTraversal", FinishTraversalAction.INSTANCE);
            }
        }

        /**
         * skipReport only suppresses the event. The flush task, the clearing of instance and the
         * end of launch timing still run. Once instance is null, later calls do nothing.
         */
        public final void flushReport(boolean skipReport) {
            Long traversal = null;
            if (CoverMonitor.instance != null) {
                TaskExecutor taskExecutor = TaskCenterProxy.Default.instance.executor;
                TaskCenterProxy taskCenterProxy = TaskCenterProxy.Default.instance;
                Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");
                AppUtils.postTask(taskCenterProxy, "unregisterGlobalControllerListener", ReportFlushAction.INSTANCE);
                // Clearing instance here is what makes reportCover, isTalveTix and any repeated
                // flushReport call do nothing afterwards.
                CoverMonitor.instance = null;
                // The launch end is stamped only once, and reported is set at the same time. The
                // async launch report runs only when the launch start came from the Init trigger
                // and the page is the book mall.
                if (LaunchState.endTime == 0L && !LaunchState.reported) {
                    LaunchState.endTime = SystemClock.elapsedRealtime();
                    if (!LaunchState.reported) {
                        LaunchState.reported = true;
                        if (LaunchState.isInit) {
                            LaunchPage launchPage = LaunchPage.INSTANCE;
                            if (LaunchPage.currentPage == PageType.BOOK_MALL) {
                                ThreadPools.executor.execute(AsyncLaunchReporter.INSTANCE);
                            }
                        }
                    }
                }
                // An event is sent only when it is not skipped, a pre-draw time exists and at
                // least one cover was found.
                if (!skipReport && CoverMonitor.preDrawTime > 0L && getLoadingIds().size() > 0) {
                    // For example, a preDrawTime of 5000 and a current time of 5800 report 800.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - CoverMonitor.preDrawTime;
                    Params params = new Params();
                    params.put("preDrawToALlCoverLoad", elapsedRealtime);
                    params.putNonEmpty("tab_scene", AppUtils.getTabSceneName(CoverMonitor.tabScene));
                    params.put("has_leave", String.valueOf(CoverMonitor.hasLeft));
                    Companion companion = CoverMonitor.Companion;
                    params.put("success_size", CoverMonitor.successIds.getValue().size());
                    Long traversalValue = CoverMonitor.traversalTime;
                    // only a recorded (positive) traversal time is reported
                    if (traversalValue.longValue() > 0L) {
                        traversal = traversalValue;
                    }
                    if (traversal != null) {
                        params.put("traversal_time", traversal.longValue());
                    }
                    params.put("fail_size", CoverMonitor.failIds.getValue().size());
                    params.put("release_size", CoverMonitor.releaseIds.getValue().size());
                    // Passes coverCount, the params, the key "count" and the event name
                    // fizzo_launch_cover_monitor.
                    Outlines.putIntAndReport(CoverMonitor.coverCount, params, "count", "fizzo_launch_cover_monitor", params);
                }
            }
        }
    }

    public CoverMonitor(Function1<e_2, Unit> onFlush, DefaultConstructorMarker defaultConstructorMarker) {
        this.onFlush = onFlush;
    }

    /**
     * The call is dropped unless monitoring is active and the id is non-empty. Otherwise the set
     * update is queued as an idle task. The action's constructor takes isRelease before isSuccess.
     */
    public final void reportCover(String id, boolean isSuccess, boolean isRelease) {
        boolean isActive;
        if (instance != null && isEnabled) {
            LaunchPage launchPage = LaunchPage.INSTANCE;
            isActive = LaunchPage.currentPage == PageType.BOOK_MALL;
        } else {
            isActive = false;
        }
        if (!isActive) {
            return;
        }
        if (id == null || id.length() == 0) {
            return;
        }
        TaskExecutor taskExecutor = TaskCenterProxy.Default.instance.executor;
        TaskCenterProxy taskCenterProxy = TaskCenterProxy.Default.instance;
        Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");
        AppUtils.postIdleTask(taskCenterProxy, "cover_monitor", new ReportCoverAction(id, isRelease, isSuccess));
    }

    @Override
    public void h(String id, com.facebook.imagepipeline.request.ImageRequest imageRequest, Throwable throwable) {
        reportCover(id, false, false);
    }

    @Override
    public void i(String id, Object info, Animatable animatable, com.facebook.imagepipeline.request.ImageRequest imageRequest, Map<Object, Object> map) {
        reportCover(id, true, false);
    }

    @Override
    public void k(String id, com.facebook.imagepipeline.request.ImageRequest imageRequest) {
        reportCover(id, false, true);
    }
}
