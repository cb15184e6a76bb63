/*
 * RxJava error callback for the home page request, paired with HomePageConsumer's silent handling.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import io.reactivex.functions.Consumer;

public final class HomePageErrorConsumer<T> implements Consumer<Throwable> {
    // When set, failures are not posted
    public final boolean silent;
    public final ProfileContentViewModel viewModel;

    /**
     * Parameter order is reversed from HomePageConsumer: the flag comes first, then the view
     * model.
     */
    public HomePageErrorConsumer(boolean silent, ProfileContentViewModel profileContentViewModel) {
        this.silent = silent;
        this.viewModel = profileContentViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        if (!this.silent) {
            // Data is null and the message comes from the throwable, which may be null.
            this.viewModel.homePageLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
        }
    }
}
