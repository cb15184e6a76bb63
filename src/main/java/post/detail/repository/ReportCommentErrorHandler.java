/*
 * Error side of a report-comment call: it hands the throwable to the ReportContentAction and logs
 * the id given at construction with the error message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import io.reactivex.functions.Consumer;

public final class ReportCommentErrorHandler implements Consumer<Throwable> {
    public final ReportContentAction $callback;
    public final long $postId;

    public ReportCommentErrorHandler(ReportContentAction reportContentAction, long postId) {
        this.$callback = reportContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$callback.reportError(throwable);
        // The stored id is logged as the reported comment's id; a null message prints as "null".
        LogUtils2.errorLogAlt("PostDetailRepository", "report post comment " + this.$postId + " failed, message: " + throwable.getMessage());
    }
}
