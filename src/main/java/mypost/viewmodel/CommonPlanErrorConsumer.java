/*
 * RxJava error callback for the common plan request, posting an ERROR Resource with the
 * throwable's message and no data to worksLiveData.
 */
package mypost.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.WorksViewModel;

import io.reactivex.functions.Consumer;

public final class CommonPlanErrorConsumer<T> implements Consumer<Throwable> {
    public final WorksViewModel viewModel;

    public CommonPlanErrorConsumer(WorksViewModel worksViewModel) {
        this.viewModel = worksViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        // Raw MutableLiveData type, so the posted Resource is not type-checked against the live
        // data's element type.
        MutableLiveData worksLiveData = this.viewModel.worksLiveData;
        String message = error.getMessage();
        worksLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, message, null));
    }
}
