/*
 * Keeps book-mall skeleton views, one per tab scene, inflated ahead of use. preloadSkeletonView
 * reads a config value. When its type is 2 and pre-inflation is allowed, it posts a task that adds
 * the lazily built IdlePreloadHandler to the running thread's message queue, and that handler
 * fills viewsByScene. attachToActivity moves a cached view onto the main activity when the view's
 * context is a different object.
 */
package app.cache.preload;

import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.activity.ActivityRecordManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ViewInflateConfig;
import base.extension.common.task.util.AppUtils;
import base.sdk.push.util.ViewAttacher;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkeletonPreloader {
    public static final SkeletonPreloader EMPTY = null;
    /**
     * The shared instance is built by SkeletonPreloaderFactory, through a lazy in synchronized
     * mode.
     */
    public static final Lazy<SkeletonPreloader> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, SkeletonPreloaderFactory.INSTANCE);
    public int retryCount;
    /**
     * Built on first getValue from IdleHandlerFactory. A Kotlin Lazy returns that same object on
     * every later read.
     */
    public final Lazy idleHandler = AppUtilsKt.lazy(new IdleHandlerFactory(this));
    /**
     * A LinkedHashMap keeps insertion order, so IdleDispatchHandler attaches the views in the
     * order the tabs were inflated.
     */
    public final Map<TabScene, View> viewsByScene = new LinkedHashMap<>();
    /**
     * Scenes mapped to TRUE are skipped by IdlePreloadHandler.
     */
    public final Map<TabScene, Boolean> pendingByScene = new LinkedHashMap<>();

    public SkeletonPreloader() {
    }

    public SkeletonPreloader(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final int getLayoutForScene(TabScene tabScene) {
        // The choice depends on the declaration order of TabScene. Ordinal 2 gives the comic
        // layout, ordinal 4 the short-video layout, and any other ordinal the novel layout.
        int ordinal = tabScene.ordinal();
        return ordinal != 2 ? ordinal != 4 ? ebooks.reader.mytopia.R.layout.skeleton_mall_novel_tab_layout_v2 : ebooks.reader.mytopia.R.layout.skeleton_mall_short_video_tab_layout_v2 : ebooks.reader.mytopia.R.layout.skeleton_mall_comic_tab_layout_v2;
    }

    public final void preloadSkeletonView() {
        // The setting is read under book_mall_skeleton_v450, with a fallback instance used when no
        // value is stored.
        Object valueNoRemote = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
        Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…tDefault())\n            }");
        ViewInflateConfig type = (ViewInflateConfig) valueNoRemote;
        // Only type 2 together with allowPreInflate goes on to schedule preloading. Any other case
        // does nothing.
        if (type.getType() == 2 && type.getAllowPreInflate()) {
            TaskExecutor taskExecutor = TaskCenterProxy.Holder.INSTANCE.executor;
            TaskCenterProxy taskCenterProxy = TaskCenterProxy.Default.instance;
            Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");

            final class AddIdleHandlerAction extends Lambda<Unit> implements Function0<Unit> {
                AddIdleHandlerAction() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    // Looper.myQueue belongs to whichever thread runs the posted task, so the
                    // inflation happens in that thread's idle time.
                    Looper.myQueue().addIdleHandler((MessageQueue.IdleHandler) SkeletonPreloader.this.idleHandler.getValue());
                    return Unit.INSTANCE;
                }
            }

            AppUtils.postTask(taskCenterProxy, "preload mall skeleton view", new AddIdleHandlerAction());
        }
    }

    /**
     * A null view is ignored. The view is attached only when a main activity exists and the view's
     * context is not already that activity.
     */
    public static final void attachToActivity(SkeletonPreloader skeletonPreloader, View view) {
        Objects.requireNonNull(skeletonPreloader);
        if (view != null) {
            MainFragmentActivity mainActivity = ActivityRecordManager.getInstance().getMainActivity();
            if ((mainActivity != null) && !Intrinsics.areEqual(view.getContext(), mainActivity)) {
                ViewAttacher viewAttacher = ViewAttacher.INSTANCE;
                ViewAttacher.attach(view, mainActivity);
            }
        }
    }
}
