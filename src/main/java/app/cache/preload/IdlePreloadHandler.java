/*
 * Runs on an idle moment of the looper and inflates a skeleton layout for each tab that
 * TabSceneStore.loadTabs returns. Each view goes into the preloader's viewsByScene. A scene is
 * skipped when pendingByScene maps it to TRUE, and that check is made both before and after
 * inflating. Inflation uses the last recorded activity as its context, or the application context
 * when there is none. A failure on one tab is logged and the loop moves on. Once the loop ends,
 * the handler reports timing under mall_skeleton_event.
 */
package app.cache.preload;

import android.content.Context;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import app.talvetix.tabscene.TabItem;
import app.talvetix.tabscene.TabSceneStore;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import e.books.reading.apps.NovelApplication;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class IdlePreloadHandler implements MessageQueue.IdleHandler {
    public final SkeletonPreloader preloader;

    public IdlePreloadHandler(SkeletonPreloader skeletonPreloader) {
        this.preloader = skeletonPreloader;
    }

    @Override
    public final boolean queueIdle() {
        SkeletonPreloader skeletonPreloader = this.preloader;
        SkeletonPreloader emptyPreloader = SkeletonPreloader.EMPTY;
        Objects.requireNonNull(skeletonPreloader);
        LogUtils2.debugLogAlt("MallSkeletonPreload", "start preload");
        // Taken before the loop, so "interval" covers the inflation of all tabs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        TabSceneStore tabSceneStore = TabSceneStore.getInstance();
        for (TabItem tabItem : TabSceneStore.getInstance().loadTabs()) {
            try {
                // A missing entry or FALSE both count as "not marked", so the tab is inflated.
                if (!Intrinsics.areEqual(skeletonPreloader.pendingByScene.get(tabItem.getTabScene()), Boolean.TRUE)) {
                    Context lastActivity = ActivityRecordManager.getInstance().getLastActivity();
                    if (lastActivity == null) {
                        lastActivity = BaseApplication.getAppContext();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(lastActivity, "ActivityRecordManager.in…eApplication.getContext()");
                    }
                    // With a null root and attachToRoot false, the view is returned unattached.
                    // The layout comes from getLayoutForScene.
                    View inflate = LayoutInflater.from(lastActivity).inflate(skeletonPreloader.getLayoutForScene(tabItem.getTabScene()), null, false);
                    // the scene may have been marked while inflating
                    if (!Intrinsics.areEqual(skeletonPreloader.pendingByScene.get(tabItem.getTabScene()), Boolean.TRUE)) {
                        skeletonPreloader.viewsByScene.put(tabItem.getTabScene(), inflate);
                    }
                }
            } catch (Throwable throwable) {
                // The catch sits inside the loop, so a failed inflate on one tab does not stop the
                // other tabs and does not escape queueIdle.
                AppUtilsKt.logThrowable(throwable);
            }
        }
        Params params = new Params();
        NovelApplication novelApplication = NovelApplication.instance;
        // This is how far the preload start lies after NovelApplication.launchTime. For example, a
        // launchTime of 1000 and a start of 3500 report 2500.
        params.put("start_time", elapsedRealtime - NovelApplication.launchTime);
        params.put("interval", SystemClock.elapsedRealtime() - elapsedRealtime);
        params.put("type", 1);
        ReportManager.reportIfEnabled("mall_skeleton_event", params);
        // Returning false removes the handler from the queue, so each addIdleHandler gives exactly
        // one preload pass.
        return false;
    }
}
