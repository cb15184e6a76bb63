/*
 * Success handler for publishing a comment on a post. It posts a SUCCESS Resource holding the new
 * CommentModel, adds the model's commentId to the view model's selectedIds, notifies the listener
 * with 0, and logs the model.
 */
package app.social.post.viewmodel.callback;

import app.image.AppLog2;
import app.resource.Resource;
import app.social.comment.model.CommentModel;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import io.reactivex.functions.Consumer;

public final class AddCommentSuccessConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;
    public final PublishContentAction listener;

    public AddCommentSuccessConsumer(PostDetailViewModel viewModel, PublishContentAction listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void accept(Object o) {
        // The argument is cast to CommentModel. A null value would pass the post below and only
        // fail at it.commentId.
        CommentModel it = (CommentModel) o;
        this.viewModel.addReplyLiveData.postValue(new Resource(Resource.Status.SUCCESS, it, null, null));
        viewModel.selectedIds.add(it.commentId);
        this.listener.onPublishSuccess(0);
        AppLog2.infoLogAlt("PostDetailViewModel", "add comment success: " + it);
    }
}
