/*
 * Handles a failed book-comment report by passing the Throwable to the ReportContentAction. It
 * also logs the error message with the comment id, which serves only that log line.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import io.reactivex.functions.Consumer;

public final class ReportBookCommentErrorConsumer<T> implements Consumer {
    public final long commentId;
    public final ReportContentAction action;

    public ReportBookCommentErrorConsumer(ReportContentAction reportContentAction, long commentId) {
        this.action = reportContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.action.reportError(error);
        LogUtils2.e("BookCommentRepository", "report book comment " + this.commentId + " failed, message: " + error.getMessage());
    }
}
