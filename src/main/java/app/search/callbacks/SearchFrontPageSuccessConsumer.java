/*
 * Consumer for a front-page list. It logs the list, then posts a SUCCESS Resource wrapping a
 * ResultState built from it to the view model's resultLiveData.
 */
package app.search.callbacks;

import app.image.LogUtils2;
import app.resource.Resource;

import com.fenrivel.novel.pages.search.SearchViewModel;

import java.util.List;

public final class SearchFrontPageSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final SearchViewModel viewModel;

    public SearchFrontPageSuccessConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        List list = (List) obj;
        LogUtils2.errorLogAlt("SearchViewModel", "getSearchFrontPage:" + list);
        // postValue may be called off the main thread, and if several posts land before the main
        // thread runs, observers see only the last.
        searchViewModel.resultLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, searchViewModel.new ResultState(1, list, false, 4), null, null));
    }
}
