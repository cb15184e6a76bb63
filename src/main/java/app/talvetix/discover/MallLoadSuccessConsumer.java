/*
 * The success handler for a mall tab request. On a first launch with reporting switched on, it
 * records a successful load and its elapsed time, and it flags CDN use on a FirstLoadMetrics
 * report. It then hands the cells to the view model, or reports a failure when the list is null or
 * empty. For DEFAULT loads it also sends tab_refresh_finish with the load time, and on every call
 * it marks the tracker as reported.
 */
package app.talvetix.discover;

import app.talvetix.cell.BaseCellModel;
import app.cache.talvetix.RequestTrackMark;
import app.cache.preload.TalveTixPreloader;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.support.ParamsHelper;
import bookstore.loadmetrics.FirstLoadMetrics;
import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import analytics.event.Params;

import ebooks.reader.mytopia.R;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

/**
 * Handles a loaded mall tab: reports load timing and passes the cells on to the view model,
 * or reports a failure when no cells came back.
 */
public final class MallLoadSuccessConsumer<T> implements Consumer<Pair<TabScene, List<BaseCellModel>>> {
    public final boolean shouldReport;
    public final boolean fromCdn;
    public final long startTime;
    public final SceneEventReport loadingCallback;
    public final MallViewModel viewModel;
    public final TabScene tabScene;
    public final RequestTrackMark refreshParams;
    /**
     * Only DEFAULT triggers the tab_refresh_finish event.
     */
    public final TabLoadReason refreshType;

    public MallLoadSuccessConsumer(boolean shouldReport, boolean fromCdn, long startTime,
        SceneEventReport loadingCallback, MallViewModel viewModel, TabScene tabScene,
        RequestTrackMark refreshParams, TabLoadReason refreshType) {
        this.shouldReport = shouldReport;
        this.fromCdn = fromCdn;
        this.startTime = startTime;
        this.loadingCallback = loadingCallback;
        this.viewModel = viewModel;
        this.tabScene = tabScene;
        this.refreshParams = refreshParams;
        this.refreshType = refreshType;
    }

    @Override
    public void accept(Pair<TabScene, List<BaseCellModel>> it) {
        // Reported with result "1" on every arrival, even when the cell list later proves empty.
        if (TalveTixPreloader.getInstance().isFirstLaunch && shouldReport) {
            TalveTixLoadTracker.getInstance().reportFirstLoad("reload",
                fromCdn ? "cdn" : "normal", "1", System.currentTimeMillis() - startTime);
        }
        SceneEventReport loadCallback = loadingCallback;
        // The CDN flag is set only when the callback is a FirstLoadMetrics and the data came from
        // the CDN.
        if ((loadCallback instanceof FirstLoadMetrics) && fromCdn) {
            ((FirstLoadMetrics) loadCallback).setCdnEnabled(true);
        }
        // The scene from the pair keys lastRequestTimes, while the constructor's tabScene is used
        // for the failure call and the Unkown check.
        TabScene scene = it.getFirst();
        List cells = it.getSecond();
        // A null or empty list counts as a failure. The error code is set, the view model gets
        // read_load_fail instead of cells, and lastRequestTimes is not updated.
        if (AppUtils.isNullOrEmpty(cells)) {
            SceneEventReport loadCallback2 = loadingCallback;
            if (loadCallback2 != null) {
                loadCallback2.errorCode = 19671002;
            }
            MallViewModel.onRequestFailed(viewModel, tabScene, refreshParams,
                R.string.read_load_fail, null, 8);
        } else {
            viewModel.lastRequestTimes.put(scene, System.currentTimeMillis());
            // The second argument is true only when the requested scene is TabScene.Unkown.
            viewModel.onRequestSuccess(it, tabScene == TabScene.Unkown, refreshParams);
        }
        if (refreshType == TabLoadReason.DEFAULT) {
            // The time is taken after the view model calls, so it covers the request plus this
            // handling, e.g. 2300 - 1800 = 500 ms.
            long loadTime = System.currentTimeMillis() - startTime;
            String tab = "discover";
            // This local shadows the refreshType field, which was already checked above.
            String refreshType = "default";
            Params params = ParamsHelper.newTwoPairEntry("tab_name", tab, "refresh_type", refreshType);
            params.put("load_time", loadTime);
            ReportManager.reportEvent("tab_refresh_finish", params);
        }
        // Set on every call, whether the list was empty or not, after all reporting.
        TalveTixLoadTracker.getInstance().reported = true;
    }
}
