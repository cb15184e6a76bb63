/*
 * The error handler for a mall tab request. On a first launch with reporting switched on, it
 * records a failed load with the elapsed time. It then sets the error on the loading report when
 * there is one, tells the view model the request failed with the throwable's message, and sends
 * the error to ErrorMonitor under "tab".
 */
package app.talvetix.discover;

import app.cache.talvetix.RequestTrackMark;
import app.cache.preload.TalveTixPreloader;
import app.monitor.error.ErrorMonitor;

import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.functions.Consumer;

/**
 * Handles a failed mall tab load: reports load timing and the error and notifies the view model.
 */
public final class MallLoadErrorConsumer<T> implements Consumer<Throwable> {
    public final boolean shouldReport;
    public final boolean fromCdn;
    public final long startTime;
    public final SceneEventReport loadingCallback;
    public final MallViewModel viewModel;
    public final TabScene tabScene;
    public final RequestTrackMark refreshParams;

    public MallLoadErrorConsumer(boolean shouldReport, boolean fromCdn, long startTime,
        SceneEventReport loadingCallback, MallViewModel viewModel, TabScene tabScene,
        RequestTrackMark refreshParams) {
        this.shouldReport = shouldReport;
        this.fromCdn = fromCdn;
        this.startTime = startTime;
        this.loadingCallback = loadingCallback;
        this.viewModel = viewModel;
        this.tabScene = tabScene;
        this.refreshParams = refreshParams;
    }

    @Override
    public void accept(Throwable t) {
        // The "0" result pairs with the "1" sent by MallLoadSuccessConsumer. The source is "cdn"
        // or "normal" per fromCdn. The elapsed time runs from startTime, e.g. a start of 1000 and
        // a now of 1450 give 450.
        if (TalveTixPreloader.getInstance().isFirstLaunch && shouldReport) {
            TalveTixLoadTracker.getInstance().reportFirstLoad("reload",
                fromCdn ? "cdn" : "normal", "0", System.currentTimeMillis() - startTime);
        }
        SceneEventReport callback = loadingCallback;
        // loadingCallback may be null, in which case only the view model and ErrorMonitor are
        // told.
        if (callback != null) {
            callback.setErrorCode(t);
        }
        // Only the throwable's message, which may be null, is passed on to the view model, not the
        // throwable itself.
        MallViewModel.onRequestFailed(viewModel, tabScene, refreshParams,
            null, t.getMessage(), 4);
        ErrorMonitor.instance.reportTalveTixError(t, "tab", false);
    }
}
