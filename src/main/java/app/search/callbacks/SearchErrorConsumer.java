/*
 * Error callback for a search-result request. It closes the network-quality trace with the
 * throwable, then posts an error Resource to the view model's result LiveData, and finally logs
 * and reports the failure. The message key depends on whether the failed request was a first page
 * or a further page, and only the first-page error carries filter data.
 */
package app.search.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.helper.text.outline.StringConcat;
import app.resource.Resource;
import app.image.LogUtils2;
import app.monitor.error.ErrorMonitor;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer<T> implements Consumer<Throwable> {
    public final NetworkQualityTracer tracer;
    public final boolean loadMore;
    public final SearchViewModel viewModel;
    public final SearchCreationStatuesFilterHolder.FilterData filterData;

    @Override
    public final void accept(Throwable th) throws JSONException {
        Throwable it = th;
        // The trace is finished before anything else, so it is closed even if a later posting,
        // logging or reporting step throws.
        NetworkQualityTracer.finish$default(this.tracer, false, it, 0, 4);
        if (!this.loadMore) {
            MutableLiveData resultLiveData = this.viewModel.resultLiveData;
            SearchCreationStatuesFilterHolder.FilterData filter = this.filterData;
            // First-page failure: the Resource carries the filter data given at construction,
            // which may itself be null.
            resultLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "data_error_is_no_more", filter));
        } else {
            // Load-more failure: a different message key and no filter data, so observers can tell
            // this case apart from a first-page failure.
            this.viewModel.resultLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "data_error_is_more", null));
        }
        LogUtils2.infoLogAlt("SearchViewModel", StringConcat.appendThrowable(it, StringConcat.newBuilder("getSearchResult error:")));
        ErrorMonitor errorMonitor = ErrorMonitor.instance;
        // The error monitor gets the tag "result", distinct from the "scroll" and "suggest" tags
        // used by the other loggers.
        errorMonitor.reportSearchError(it, "result");
    }

    public SearchErrorConsumer(NetworkQualityTracer networkQualityTracer, boolean z, SearchViewModel searchViewModel, SearchCreationStatuesFilterHolder.FilterData filterData) {
        this.tracer = networkQualityTracer;
        this.loadMore = z;
        this.viewModel = searchViewModel;
        this.filterData = filterData;
    }
}
