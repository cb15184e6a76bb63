/*
 * Handles a failed preload stream. It stores a result holding only the quality report in the
 * preloader, ends the request interception and clears the preloading flag. It then wakes any
 * thread waiting on the preloader's latch, reports the error, and on first launch reports the load
 * time with a failure status.
 */
package app.cache.preload;

import app.image.LogUtils2;
import app.network.intercept.ReqIntercept;
import app.monitor.error.ErrorMonitor;
import app.talvetix.discover.TalveTixLoadTracker;
import app.cache.talvetix.QualityReportBase;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

import kotlin.Triple;

public final class PreloadFailureConsumer<T> implements Consumer<Throwable> {

    public final TalveTixPreloader preloader;
    public final QualityReportBase qualityReport;
    public final long startTime;

    public PreloadFailureConsumer(TalveTixPreloader talveTixPreloader, QualityReportBase qualityReportBase, boolean flag, long startTime) {
        this.preloader = talveTixPreloader;
        this.qualityReport = qualityReportBase;
        this.startTime = startTime;
    }

    @Override
    public void accept(Throwable throwable) {
        // The tab scene and cells stay null, and only the quality report is kept.
        this.preloader.preloadedData = new Triple<>(null, null, this.qualityReport);
        ReqIntercept.endIntercept("preload fail");
        this.preloader.isPreloading = false;
        CountDownLatch countDownLatch = this.preloader.preloadLatch;
        if (countDownLatch != null) {
            LogUtils2.debugLogAlt("TalveTixPreloadHelper", "notify count down");
            // The count-down comes after preloadedData and isPreloading are set, so a thread woken
            // by the latch sees both.
            countDownLatch.countDown();
        }
        ErrorMonitor errorMonitor = ErrorMonitor.instance;
        errorMonitor.reportTalveTixError(throwable, "preload", false);
        if (this.preloader.isFirstLaunch) {
            // "0" marks a failed load, and the time counts from the startTime passed in at
            // construction.
            TalveTixLoadTracker.getInstance().reportFirstLoad("preload", "normal", "0", System.currentTimeMillis() - this.startTime);
        }
    }
}
