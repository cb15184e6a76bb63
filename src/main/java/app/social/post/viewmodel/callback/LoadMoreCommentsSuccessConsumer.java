/*
 * Success handler for loading more comments. It posts the received list as a SUCCESS Resource to
 * hotCommentsLiveData and then logs the list size. A null list would fail at size() only after the
 * post.
 */
package app.social.post.viewmodel.callback;

import app.image.AppLog2;
import app.resource.Resource;

import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class LoadMoreCommentsSuccessConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;

    public LoadMoreCommentsSuccessConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        List it = (List) o;
        this.viewModel.hotCommentsLiveData.postValue(new Resource(Resource.Status.SUCCESS, it, null, null));
        AppLog2.infoLogAlt("PostDetailViewModel", "load more comment data success, comment size: " + it.size());
    }
}
