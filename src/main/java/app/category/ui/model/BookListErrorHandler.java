/*
 * Failure callback for a category book-list load. It logs the stack trace, ends the network trace
 * as failed and records the error on the load metrics. It then posts an ERROR resource to the view
 * model's filterLiveData, carrying an empty page state, the throwable's message and the metrics,
 * and reports the throwable to the error monitor.
 */
package app.category.ui.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.image.LogUtils2;
import app.monitor.error.ErrorMonitor;
import app.resource.Resource;
import app.trace.scene.NetworkQualityTracer;
import app.util2.AppUtils;

import bookstore.loadmetrics.CategoryMetrics;

import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class BookListErrorHandler<T> implements Consumer {
    public final NetworkQualityTracer $repo;
    public final boolean $forceRefresh;
    public final CategoryMetrics $params;
    public final CategoryTabViewModel $viewModel;

    public BookListErrorHandler(NetworkQualityTracer repo, boolean forceRefresh, CategoryMetrics params, CategoryTabViewModel viewModel) {
        this.$repo = repo;
        this.$forceRefresh = forceRefresh;
        this.$params = params;
        this.$viewModel = viewModel;
    }

    @Override
    public void accept(Object value) throws JSONException {
        Throwable it = (Throwable) value;
        LogUtils2.errorLogAlt("CategoryTabViewModel", AppUtils.newBuilderWithText("loadCategory book list data fail ").append(it != null ? Log.getStackTraceString(it) : null).toString());
        NetworkQualityTracer.finishTrace($repo, false, it, 0, 4);
        CategoryPageState errorInfo = new CategoryPageState();
        // The empty page state still carries the forceRefresh flag, as on the success path, so
        // observers can tell what kind of load failed.
        errorInfo.cacheEnabled = $forceRefresh;
        $params.recordError(it);
        MutableLiveData liveData = $viewModel.filterLiveData;
        String message = it.getMessage();
        // postValue lets this callback run off the main thread; observers receive the value on the
        // main thread.
        liveData.postValue(new Resource<>(Resource.Status.ERROR, errorInfo, message, $params));
        ErrorMonitor.INSTANCE.reportCategoryError(it);
    }
}
