/*
 * Recovers from a failed preload. It clears the global preload-success flag and marks the tab
 * metrics as not preloaded. It then records the error on a new track mark and asks the view model
 * to refresh all tabs from the original start time. The error is also reported to ErrorMonitor
 * under "preload".
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;

import app.cache.talvetix.QualityReportBase;
import app.cache.talvetix.RequestTrackMark;
import app.image.LogUtils2;
import app.launch.AsyncLaunchTimestamps;
import app.monitor.error.ErrorMonitor;
import app.novel.main.util.MapUtils;

import bookstore.loadmetrics.FirstLoadMetrics;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class PreloadErrorConsumer<T> implements Consumer {
    public final FirstLoadMetrics tabConfig;
    public final MallViewModel viewModel;
    public final long startTime;

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        LogUtils2.debugLogAlt("MallViewModel", "loadInitTabData: preload data error, try reload data");
        AsyncLaunchTimestamps.isPreloadSuccess = false; // 预加载失败
        // Tagging the metrics with isPreload false keeps the reload's measurements from being
        // counted as preload results.
        tabConfig.putAllCategoryExtras(MapUtils.mapOfPair(new Pair("isPreload", false)));
        // A new mark is made here because a failed preload yields none; it carries the error into
        // refreshAllTabs along with the tab metrics.
        RequestTrackMark trackMark = new QualityReportBase(false, 1);
        trackMark.recordError(t);
        viewModel.refreshAllTabs(trackMark, startTime, tabConfig);
        ErrorMonitor instance = ErrorMonitor.instance;
        instance.reportTalveTixError(t, "preload", false);
    }

    public PreloadErrorConsumer(final FirstLoadMetrics firstLoadMetrics, final MallViewModel mallViewModel, final long startTime) {
        this.tabConfig = firstLoadMetrics;
        this.viewModel = mallViewModel;
        this.startTime = startTime;
    }
}
