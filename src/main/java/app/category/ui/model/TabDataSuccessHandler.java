/*
 * Success callback for a category tab load. It ends the network trace as successful, then posts
 * the tab data as SUCCESS when it has dimensions. Otherwise it posts an ERROR resource with a
 * fixed message and sets an error code on the scene report.
 */
package app.category.ui.model;

import app.player.callback.AppUtils;
import app.resource.Resource;
import app.trace.scene.NetworkQualityTracer;

import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class TabDataSuccessHandler<T> implements Consumer {
    public final NetworkQualityTracer $repo;
    public final CategoryTabViewModel $viewModel;
    public final SceneEventReport $state;

    public TabDataSuccessHandler(NetworkQualityTracer repo, CategoryTabViewModel viewModel, SceneEventReport state) {
        this.$repo = repo;
        this.$viewModel = viewModel;
        this.$state = state;
    }


    @Override
    public void accept(Object value) throws JSONException {
        CategoryTabData data = (CategoryTabData) value;
        // The trace is closed as successful before the data is checked, so it reads as successful
        // even when this handler posts an error.
        NetworkQualityTracer.finishTrace($repo, true, null, 0, 6);
        // A null result, null dims or an empty dims list all take the error branch. For example,
        // an empty list posts ERROR and sets errorCode 19671002 when a scene report is present.
        if (data != null && !AppUtils.isNullOrEmpty(data.dims)) {
            $viewModel.categoriesLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, data, null, $state));
        } else {
            if ($state != null) {
                $state.errorCode = 19671002;
            }
            $viewModel.categoriesLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "CategoryTabViewModel no available data", $state));
        }
    }
}
