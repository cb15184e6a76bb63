/*
 * Failure callback for a category tab load. It logs the stack trace and ends the network trace as
 * failed. It records the error on the scene report when there is one, posts an ERROR resource with
 * no data to the view model's categoriesLiveData, and reports the throwable to the error monitor.
 */
package app.category.ui.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.image.LogUtils2;
import app.monitor.error.ErrorMonitor;
import app.resource.Resource;
import app.trace.scene.NetworkQualityTracer;
import app.util2.AppUtils;

import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class TabDataErrorHandler<T> implements Consumer {
    public final NetworkQualityTracer $repo;
    public final SceneEventReport $state;
    public final CategoryTabViewModel $viewModel;

    public TabDataErrorHandler(NetworkQualityTracer repo, SceneEventReport state, CategoryTabViewModel viewModel) {
        this.$repo = repo;
        this.$state = state;
        this.$viewModel = viewModel;
    }

    @Override
    public void accept(Object value) throws JSONException {
        Throwable it = (Throwable) value;
        LogUtils2.errorLogAlt("CategoryTabViewModel", AppUtils.newBuilderWithText("loadCategoryTabData fail ").append(it != null ? Log.getStackTraceString(it) : null).toString());
        NetworkQualityTracer.finishTrace($repo, false, it, 0, 4);
        // The scene report may be null. It is skipped here but still attached to the posted
        // resource.
        if ($state != null) {
            $state.recordError(it);
        }

        MutableLiveData liveData = $viewModel.categoriesLiveData;
        String message = it.getMessage();
        // No data is attached, so observers only have the message and the scene report to work
        // with.
        liveData.postValue(new Resource<>(Resource.Status.ERROR, null, message, $state));
        ErrorMonitor.INSTANCE.reportCategoryError(it);
    }
}
