/*
 * Runs once, on the pre-draw of the first RecyclerView child that TalveTixChildListener finds at
 * or past the data list size. It records launch and cover-monitor timings for the mall tab. It
 * marks BOOK_MALL as the current launch page, records the first resume, and starts the launch
 * clock if it is unset. It then runs one of three CoverMonitor branches for the tab scene and logs
 * packed thread counts. Last, it hands any cached request mark the tab scene and clears it.
 */
package app.talvetix.tabscene;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.talvetix.RequestTrackMark;
import app.image.LogUtils2;
import app.launch.LaunchPage;
import app.launch.LaunchState;
import app.launch.LaunchTiming;
import app.launch.PageType;
import app.task.TaskCenterProxy;
import app.player.callback.AppUtils;
import app.strings.StringConcat;
import book.mall.cover.monitor.CoverMonitor;
import book.mall.cover.monitor.ReportFlushAction;
import core.monitor.EventReporter;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChildPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View child;

    public final AbsTalveTixTabFragment fragment;

    public final RecyclerView recyclerView;

    public ChildPreDrawListener(View child, AbsTalveTixTabFragment fragment, RecyclerView recyclerView) {
        this.child = child;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed before the work, so the work runs only once even though
        // returning true lets drawing continue.
        this.child.getViewTreeObserver().removeOnPreDrawListener(this);
        Objects.requireNonNull(this.fragment);
        PageType pageType = PageType.BOOK_MALL;
        LaunchPage.setCurrentPage(pageType);
        LaunchState.markFirstResumeWithDefault(this.fragment.getActivity(), false, 2);
        // The creation time is set only while it is still 0 and first resume is unhandled, so an
        // earlier value is kept.
        if (LaunchTiming.activityCreateTime == 0L && !LaunchTiming.firstResumeHandled)
            LaunchTiming.activityCreateTime = SystemClock.elapsedRealtime();
        CoverMonitor.Companion coverMonitor = CoverMonitor.Companion;
        TabScene tabScene = this.fragment.getTabScene();
        Intrinsics.checkNotNullParameter(this.recyclerView, "root");
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
        // The first branch runs when the monitor is not for TalveTix or the tab is already marked
        // visible, and it only finishes the traversal. The second runs when the current page is
        // not the mall, and it unregisters the flush action by method name. The third marks the
        // tab visible, stores the scene and pre-draw time, and times the controller walk.
        if (!coverMonitor.isTalveTix() || CoverMonitor.isTabVisible) {
            coverMonitor.finishTraversal();
        } else if (LaunchPage.currentPage != pageType) {
            AppUtils.invokeByName(TaskCenterProxy.Holder.instance, "unregisterGlobalControllerListener", ReportFlushAction.INSTANCE);
        } else {
            CoverMonitor.isTabVisible = true;
            CoverMonitor.tabScene = tabScene;
            CoverMonitor.preDrawTime = SystemClock.elapsedRealtime();
            long l = SystemClock.elapsedRealtime();
            coverMonitor.collectControllers(this.recyclerView);
            // traversalTime counts only the milliseconds spent in collectControllers.
            CoverMonitor.traversalTime = SystemClock.elapsedRealtime() - l;
            coverMonitor.finishTraversal();
        }
        // high 16 bits: total thread count, low 16 bits: java thread count
        int i = EventReporter.getPackedThreadCount("launch_first_load");
        // Example: a packed value of 0x00500030 logs 80 total threads and 48 Java threads.
        LogUtils2.debugLog("ThreadMonitorHelper", StringConcat.concat("launch_first_load totalThreadCount: ", i >> 16, ", javaThreadCount ", i & 0xFFFF));
        RequestTrackMark requestTrackMark = this.fragment.cachedResult;
        if (requestTrackMark != null)
            requestTrackMark.switchScene(this.fragment.getTabScene());
        // Cleared so a cached mark is switched to a scene at most once.
        this.fragment.cachedResult = null;
        return true;
    }
}
