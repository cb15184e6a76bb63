/*
 * Handles a successful preload. It ends the request interception, stores the returned tab scene
 * and cell list with the quality report in the preloader, and clears the preloading flag. It then
 * wakes any thread waiting on the preloader's latch, and on first launch reports the load time
 * with a success status.
 */
package app.cache.preload;

import app.image.LogUtils2;
import app.network.intercept.ReqIntercept;
import app.talvetix.discover.TalveTixLoadTracker;
import app.cache.talvetix.QualityReportBase;

import com.fenrivel.novel.rpc.model.BookTabInfo;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Triple;

public final class PreloadSuccessConsumer<T> implements Consumer<Pair<? extends com.fenrivel.novel.rpc.model.TabScene, ? extends java.util.List<app.talvetix.cell.BaseCellModel>>> {

    public final TalveTixPreloader preloader;
    public final QualityReportBase qualityReport;
    public final long startTime;

    public PreloadSuccessConsumer(TalveTixPreloader talveTixPreloader, QualityReportBase qualityReportBase, boolean flag, long startTime) {
        this.preloader = talveTixPreloader;
        this.qualityReport = qualityReportBase;
        this.startTime = startTime;
    }

    @Override
    public void accept(Pair<? extends com.fenrivel.novel.rpc.model.TabScene, ? extends java.util.List<app.talvetix.cell.BaseCellModel>> result) {
        LogUtils2.debugLogAlt("TalveTixPreloadHelper", "request preload talveTix data succeed");
        ReqIntercept.endIntercept("preload success");
        // The pair's first item is the tab scene and its second the cell list; both go into the
        // triple ahead of the quality report.
        this.preloader.preloadedData = new Triple<>(result.getFirst(), result.getSecond(), this.qualityReport);
        this.preloader.isPreloading = false;
        CountDownLatch countDownLatch = this.preloader.preloadLatch;
        // The latch may be null when nothing waits; it is counted down only after the data is
        // stored, so a woken waiter can read it.
        if (countDownLatch != null) {
            LogUtils2.debugLogAlt("TalveTixPreloadHelper", "notify count down");
            countDownLatch.countDown();
        }
        if (this.preloader.isFirstLaunch) {
            // "1" marks a successful load, where the failure consumer sends "0".
            TalveTixLoadTracker.getInstance().reportFirstLoad("preload", "normal", "1", System.currentTimeMillis() - this.startTime);
        }
    }
}
