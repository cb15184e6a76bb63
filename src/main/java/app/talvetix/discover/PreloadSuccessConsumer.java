/*
 * Consumes a (scene, list, track mark) triple from the preload, and attaches the tab metrics to
 * the mark before branching. With a non-null scene and a non-empty list, it records the request
 * time for that scene, sets the loaded flag and passes the data to onRequestSuccess. It then
 * reports a tab_refresh_finish event with the time elapsed since startTime. Otherwise it treats
 * the preload as failed and refreshes all tabs instead.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.RequestTrackMark;
import app.util2.AppUtils;
import app.image.LogUtils2;
import app.launch.AsyncLaunchTimestamps;
import app.report2.ReportManager;
import app.novel.main.util.MapUtils;
import analytics.event.Params;
import app.helper.event.params.EventParamsFactory;

import bookstore.loadmetrics.FirstLoadMetrics;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class PreloadSuccessConsumer<T> implements Consumer {
    public final MallViewModel viewModel;
    public final BooleanRef loadedFlag;
    public final long startTime;
    public final FirstLoadMetrics tabConfig;

    @Override
    public void accept(Object o) {
        Triple t = (Triple) o;
        RequestTrackMark trackMark = (RequestTrackMark) t.getThird();
        // Only a mark flagged as preload turns preload on in the metrics; a false flag leaves the
        // metrics unchanged.
        if (trackMark.isPreload) {
            tabConfig.setPreload(true);
        }
        trackMark.setQuality(tabConfig);
        TabScene scene = (TabScene) t.getFirst();
        List list = (List) t.getSecond();
        if (scene != null && list != null && !AppUtils.isNullOrEmpty(list)) {
            LogUtils2.debugLogAlt("MallViewModel", "loadInitTabData: preload data success");
            AsyncLaunchTimestamps.isPreloadSuccess = true; // 预加载成功
            viewModel.lastRequestTimes.put(scene, System.currentTimeMillis());
            // Once set, a disk cache load that checks this same flag skips its read, so older
            // cached data does not replace the preload.
            this.loadedFlag.element = true;
            this.viewModel.onRequestSuccess(new Pair(scene, list), true, trackMark);
            // For example, a startTime of 1000 and a current time of 1450 give a load_time of 450
            // milliseconds.
            long loadTime = System.currentTimeMillis() - startTime;
            Params params = EventParamsFactory.create("tab_name", "discover", "refresh_type", "default");
            params.put("load_time", loadTime);
            ReportManager.reportEvent("tab_refresh_finish", params);
            AgeRangeReporter.INSTANCE.current().preloadFinished = true;
        } else { // 预加载数据为空，重新加载
            LogUtils2.debugLogAlt("MallViewModel", "loadInitTabData: preload data is empty, try reload data");
            AsyncLaunchTimestamps.isPreloadSuccess = false;
            tabConfig.putAllCategoryExtras(MapUtils.mapOfPair(new Pair("isPreload", false)));
            tabConfig.setPreload(false);
            // The mark is set not ready and null metrics are passed, so this refresh runs without
            // the tab config, unlike the error path, which passes it.
            trackMark.isReady = false;
            viewModel.refreshAllTabs(trackMark, startTime, null);
        }
    }

    public PreloadSuccessConsumer(final MallViewModel mallViewModel, final BooleanRef booleanRef, final long startTime, final FirstLoadMetrics firstLoadMetrics) {
        this.viewModel = mallViewModel;
        this.loadedFlag = booleanRef;
        this.startTime = startTime;
        this.tabConfig = firstLoadMetrics;
    }
}
