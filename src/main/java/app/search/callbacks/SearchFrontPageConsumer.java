/*
 * Success callback for the front-page load: logs the merged list, wraps it in the view model's
 * SearchPageData and posts it to frontPageData as a SUCCESS Resource.
 */
package app.search.callbacks;

import app.image.LogUtils2;
import app.resource.Resource;

import com.fenrivel.novel.pages.search.SearchViewModel;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class SearchFrontPageConsumer<T> implements Consumer<List<Object>> {
    public SearchFrontPageConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<Object> list) {
        LogUtils2.e("SearchViewModel", "getSearchFrontPage:" + list);
        final SearchViewModel searchViewModel = viewModel;
        // SearchPageData is an inner class of SearchViewModel, so it has to be created through a
        // view model instance; the list is passed in with the constants 1, false and 4.
        SearchViewModel.SearchPageData pageData = searchViewModel.new SearchPageData(1, list, false, 4);
        searchViewModel.frontPageData.postValue(new Resource<>(Resource.Status.SUCCESS, pageData, null, null));
    }

    public final SearchViewModel viewModel;
}
