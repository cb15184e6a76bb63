/*
 * RxJava success callback for the user home page request, feeding
 * ProfileContentViewModel.homePageLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserHomePageResponse;

import io.reactivex.functions.Consumer;

public final class HomePageConsumer<T> implements Consumer<GetUserHomePageResponse> {
    public final ProfileContentViewModel viewModel;
    // When set, failures are not posted
    public final boolean silent;

    public HomePageConsumer(ProfileContentViewModel profileContentViewModel, boolean silent) {
        this.viewModel = profileContentViewModel;
        this.silent = silent;
    }

    @Override
    public final void accept(GetUserHomePageResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            // Success is posted whatever silent is set to.
            this.viewModel.homePageLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.data, null, null));
        } else if (!this.silent) {
            // A non-silent failure posts ERROR with no data and the fixed message "unknow", not
            // the server's message; a silent failure leaves the live data unchanged.
            this.viewModel.homePageLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, "unknow", null));
        }
    }
}
