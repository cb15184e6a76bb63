/*
 * Error consumer for recommendation loading. It posts an ERROR Resource carrying the throwable's
 * message to resultLiveData, then reports the throwable to ErrorMonitor under the "recommend" tag.
 */
package app.search.callbacks;

import app.monitor.error.ErrorMonitor;
import app.resource.Resource;

import com.fenrivel.novel.pages.search.SearchViewModel;

public final class SearchRecommendErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final SearchViewModel viewModel;

    public SearchRecommendErrorConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        // getMessage may return null, so observers can receive an error state with no text.
        searchViewModel.resultLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, throwable.getMessage(), null));
        ErrorMonitor errorMonitor = ErrorMonitor.INSTANCE;
        errorMonitor.reportSearchError(throwable, "recommend");
    }
}
