/*
 * Handles a failed book-comment delete by passing the Throwable to the DeleteContentAction. It
 * also logs the error message with the comment id, which serves only that log line.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import io.reactivex.functions.Consumer;

public final class DeleteBookCommentErrorConsumer implements Consumer {
    public final Long commentId;
    public final DeleteContentAction action;

    public DeleteBookCommentErrorConsumer(DeleteContentAction deleteContentAction, Long commentId) {
        this.action = deleteContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.action.reportError(error);
        LogUtils2.e("BookCommentRepository", "delete book comment " + this.commentId + " failed, message: " + error.getMessage());
    }
}
