/*
 * Error side of a delete-comment call: it hands the throwable to the DeleteContentAction and then
 * logs the comment id with the error message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import io.reactivex.functions.Consumer;

public final class DeleteCommentErrorHandler implements Consumer<Throwable> {
    public final DeleteContentAction $callback;
    public final Long $commentId;

    public DeleteCommentErrorHandler(DeleteContentAction deleteContentAction, Long commentId) {
        this.$callback = deleteContentAction;
        this.$commentId = commentId;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$callback.reportError(throwable);
        // getMessage may return null, in which case the log text reads "null".
        LogUtils2.errorLogAlt("PostDetailRepository", "delete post comment " + this.$commentId + " failed, message: " + throwable.getMessage());
    }
}
