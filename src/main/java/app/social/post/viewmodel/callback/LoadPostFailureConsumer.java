/*
 * Error handler for loading a post. It posts an ERROR Resource carrying the throwable's message,
 * with no error code, to postDetailLiveData and logs the failure.
 */
package app.social.post.viewmodel.callback;

import app.image.AppLog2;
import app.resource.Resource;

import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import io.reactivex.functions.Consumer;

public final class LoadPostFailureConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;

    public LoadPostFailureConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        viewModel.postDetailLiveData.postValue(new Resource(Resource.Status.ERROR, null, it.getMessage(), null));
        AppLog2.errorLogAlt("PostDetailViewModel", "load post data failed: " + it.getMessage());
    }
}
