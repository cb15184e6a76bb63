/*
 * Success handler for loading more comment detail data. It wraps the received list in a SUCCESS
 * Resource on the view model's commentsLiveData and logs it.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;

import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The raw List type means the element type is not checked here, and whatever list arrives is
 * posted as is.
 */
public final class CommentDetailMoreSuccess implements Consumer<List> {
    private final CommentDetailViewModel viewModel;

    public CommentDetailMoreSuccess(CommentDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List it) {
        this.viewModel.commentsLiveData.postValue(new Resource(Status.SUCCESS, it, (String)null, null));
        LogUtils2.infoLog("CommentDetailViewModel", "load more comment detail data success: " + it + ".");
    }
}
