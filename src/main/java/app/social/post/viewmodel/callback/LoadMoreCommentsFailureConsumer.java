/*
 * Error handler for loading more comments. It posts an ERROR Resource with the throwable's message
 * and no error code to hotCommentsLiveData, then logs the message. The argument is cast to
 * Throwable.
 */
package app.social.post.viewmodel.callback;

import app.image.AppLog2;
import app.resource.Resource;

import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import io.reactivex.functions.Consumer;

public final class LoadMoreCommentsFailureConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;

    public LoadMoreCommentsFailureConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        this.viewModel.hotCommentsLiveData.postValue(new Resource(Resource.Status.ERROR, null, it.getMessage(), null));
        AppLog2.errorLogAlt("PostDetailViewModel", "load more comment data failed: " + it.getMessage());
    }
}
