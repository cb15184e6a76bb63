/*
 * Handles a failed first-page load for one tab scene. Unless the call was a retry, it reports the
 * error to the metrics tracker and posts an ERROR resource to cellChangeResult. It also reports
 * the error to ErrorMonitor under "first_page". On a retry it does nothing, so the failure causes
 * no UI change and no report.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.ChainedTrackMark;
import app.resource.Resource;
import app.monitor.error.ErrorMonitor;

import bookstore.loadmetrics.FirstPageMoreRequestMetrics;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class FirstPageErrorConsumer<T> implements Consumer {
    public final boolean retry;
    public final FirstPageMoreRequestMetrics tracker;
    public final MallViewModel viewModel;
    public final TabScene scene;
    public final ChainedTrackMark pageCallback;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        if (!this.retry) {
            this.tracker.reportError(it);
            // The empty list keeps the (scene, list) shape that observers expect. The page
            // callback lets them tie the error to the page that failed. The message comes from the
            // throwable and may be null.
            this.viewModel.cellChangeResult.postValue(new Resource(Resource.Status.ERROR, new Pair(this.scene, CollectionsKt.emptyList()), it.getMessage(), this.pageCallback));
            ErrorMonitor instance = ErrorMonitor.instance;
            instance.reportTalveTixError(it, "first_page", false);
        }
    }

    public FirstPageErrorConsumer(final boolean retry, final FirstPageMoreRequestMetrics firstPageMoreRequestMetrics, final MallViewModel mallViewModel, final TabScene tabScene, final ChainedTrackMark chainedTrackMark) {
        this.retry = retry;
        this.tracker = firstPageMoreRequestMetrics;
        this.viewModel = mallViewModel;
        this.scene = tabScene;
        this.pageCallback = chainedTrackMark;
    }
}
