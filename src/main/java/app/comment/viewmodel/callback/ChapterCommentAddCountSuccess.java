/*
 * Success handler for adding a chapter comment that also raises the shown comment count by one. It
 * reads the current count, posts the incremented value and the new comment as SUCCESS Resources,
 * then reports result 0 to the publish callback.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.comment.model.CommentModel;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterCommentAddCountSuccess implements Consumer<CommentModel> {
    private final ChapterCommentViewModel viewModel;
    private final PublishContentAction callback;

    public ChapterCommentAddCountSuccess(ChapterCommentViewModel viewModel, PublishContentAction callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void accept(CommentModel commentModel) {
        // The count is read from the stream's current value, so it starts from whatever was last
        // delivered there.
        Resource countResource = (Resource)this.viewModel.commentCountLiveData.getValue();
        Long currentCount = countResource != null ? (Long)countResource.data : null;
        // A missing Resource or null data counts as 0. For example, a current count of 41 posts
        // 42, and no value yet posts 1. The data must be a Long for the cast above to succeed.
        long integer = (currentCount != null ? currentCount.longValue() : 0L) + 1L;
        this.viewModel.commentCountLiveData.postValue(new Resource(Status.SUCCESS, integer, (String)null, null));
        this.viewModel.addCommentLiveData.postValue(new Resource(Status.SUCCESS, commentModel, (String)null, null));
        // The callback is told of success only after both values are posted.
        this.callback.notifyResult(0);
        LogUtils2.infoLog("ChapterCommentViewModel", "add chapter comment success: " + commentModel);
    }
}
