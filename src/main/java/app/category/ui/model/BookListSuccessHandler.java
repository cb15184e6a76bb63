/*
 * Success callback for a category book-list load. It ends the network trace as successful and
 * stamps the forceRefresh flag onto the page's cacheEnabled. It copies hasMore and nextOffset onto
 * the view model so the next page request continues from there, and then posts the page as a
 * SUCCESS resource.
 */
package app.category.ui.model;

import app.resource.Resource;
import app.trace.scene.NetworkQualityTracer;

import bookstore.loadmetrics.CategoryMetrics;

import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class BookListSuccessHandler<T> implements Consumer {
    public final NetworkQualityTracer $repo;
    public final boolean $forceRefresh;
    public final CategoryTabViewModel $viewModel;
    public final CategoryMetrics $params;

    public BookListSuccessHandler(NetworkQualityTracer repo, boolean forceRefresh, CategoryTabViewModel viewModel, CategoryMetrics params) {
        this.$repo = repo;
        this.$forceRefresh = forceRefresh;
        this.$viewModel = viewModel;
        this.$params = params;
    }

    @Override
    public void accept(Object value) throws JSONException {
        CategoryPageState data = (CategoryPageState) value;
        NetworkQualityTracer.finishTrace($repo, true, null, 0, 6);
        data.cacheEnabled = $forceRefresh;
        // Paging state is set before the post, so an observer reacting to this page already sees
        // the offset for the next request.
        $viewModel.hasMore = data.hasMore;
        $viewModel.offset = data.nextOffset;
        $viewModel.filterLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, data, null, $params));
    }
}
