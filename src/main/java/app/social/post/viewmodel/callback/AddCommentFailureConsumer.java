/*
 * Error handler for publishing a comment on a post. It posts an ERROR Resource carrying the
 * throwable's message and an error code to the view model's addReplyLiveData, then tells the
 * listener that the publish failed, and finally writes an error log.
 */
package app.social.post.viewmodel.callback;

import app.exception.ErrorCodeException;
import app.image.AppLog2;
import app.resource.Resource;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import io.reactivex.functions.Consumer;

public final class AddCommentFailureConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;
    public final PublishContentAction listener;

    public AddCommentFailureConsumer(PostDetailViewModel viewModel, PublishContentAction listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void accept(Object o) {
        // The argument is cast to Throwable, so anything else fails before the live data or the
        // listener is touched.
        Throwable it = (Throwable) o;
        ErrorCodeException errorCodeException = it instanceof ErrorCodeException ? (ErrorCodeException) it : null;
        // Errors without their own code are reported with a fixed fallback code.
        int errorCode = errorCodeException != null ? errorCodeException.code : 19671001;
        this.viewModel.addReplyLiveData.postValue(new Resource(Resource.Status.ERROR, null, it.getMessage(), errorCode));
        // The live data is updated before the listener hears of the failure.
        this.listener.onPublishFailed(it);
        AppLog2.errorLogAlt("PostDetailViewModel", "add comment failed: " + it.getMessage());
    }
}
