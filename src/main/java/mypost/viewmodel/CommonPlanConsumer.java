/*
 * RxJava success callback for the common plan request, posting to WorksViewModel.worksLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.WorksViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Consumer;

public final class CommonPlanConsumer<T> implements Consumer<GetCommonPlanResponse> {
    public final WorksViewModel viewModel;

    public CommonPlanConsumer(WorksViewModel worksViewModel) {
        this.viewModel = worksViewModel;
    }

    @Override
    public final void accept(GetCommonPlanResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            // Unlike the other consumers, the whole response, not response.data, becomes the
            // Resource data.
            this.viewModel.worksLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response, null, null));
        } else {
            // Failure ignores the server message and always uses the fixed text "unknow".
            this.viewModel.worksLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "unknow", null));
        }
    }
}
