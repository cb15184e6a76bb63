/*
 * Error handler for loading more comment detail data. It posts an ERROR Resource with null data
 * and the throwable's message to the view model's commentsLiveData, then logs the message.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;

import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;

import io.reactivex.functions.Consumer;

public final class CommentDetailMoreError implements Consumer<Throwable> {
    private final CommentDetailViewModel viewModel;

    public CommentDetailMoreError(CommentDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        // A throwable without a message gives a Resource with a null message.
        this.viewModel.commentsLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        LogUtils2.errorLog("CommentDetailViewModel", "load more comment detail data failed: " + throwable.getMessage());
    }
}
