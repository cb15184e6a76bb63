/*
 * Error side of a delete-post call: it hands the throwable to the DeleteContentAction and logs the
 * post id with the error message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import io.reactivex.functions.Consumer;

public final class DeletePostErrorHandler<T> implements Consumer<Throwable> {
    public final DeleteContentAction $callback;
    public final long $postId;

    public DeletePostErrorHandler(DeleteContentAction deleteContentAction, long postId) {
        this.$callback = deleteContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$callback.reportError(throwable);
        // getMessage may return null, in which case the log text reads "null".
        LogUtils2.errorLogAlt("PostDetailRepository", "delete post " + this.$postId + " failed, message: " + throwable.getMessage());
    }
}
