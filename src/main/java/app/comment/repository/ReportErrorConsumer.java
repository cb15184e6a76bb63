/*
 * Error callback for the fire-and-forget comment report. It passes the thrown error to the
 * ReportContentAction and logs the failing comment id with the error message.
 */
package app.comment.repository;

import app.image.LogUtils2;

import app.social.scene.event.action.ReportContentAction;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer {
    public final ReportContentAction reportContentAction;

    public final long commentId;

    public ReportErrorConsumer(ReportContentAction reportContentAction, long commentId) {
        this.reportContentAction = reportContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        // The action is notified before logging; a null message is logged as the text "null".
        this.reportContentAction.onError(error);
        LogUtils2.errorLogAlt("ChapterCommentRepository", "report chapter comment " + this.commentId + " failed, message: " + ((Object) error.getMessage()));
    }
}
