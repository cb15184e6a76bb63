/*
 * Success handler for adding a chapter comment. It posts the new comment as a SUCCESS Resource on
 * addCommentLiveData, reports result 0 to the publish callback and logs the comment.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.comment.model.CommentModel;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterCommentAddSuccess implements Consumer<CommentModel> {
    private final ChapterCommentViewModel viewModel;
    private final PublishContentAction callback;

    public ChapterCommentAddSuccess(ChapterCommentViewModel viewModel, PublishContentAction callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void accept(CommentModel commentModel) {
        // Unlike ChapterCommentAddCountSuccess, this leaves commentCountLiveData untouched, so the
        // displayed count does not change.
        this.viewModel.addCommentLiveData.postValue(new Resource(Status.SUCCESS, commentModel, (String)null, null));
        this.callback.notifyResult(0);
        LogUtils2.infoLog("ChapterCommentViewModel", "add chapter comment success: " + commentModel);
    }
}
