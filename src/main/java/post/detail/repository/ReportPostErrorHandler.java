/*
 * Error side of a report-post call: it hands the throwable to the ReportContentAction and logs the
 * post id with the error message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import io.reactivex.functions.Consumer;

public final class ReportPostErrorHandler<T> implements Consumer<Throwable> {
    public final ReportContentAction $callback;
    public final long $postId;

    public ReportPostErrorHandler(ReportContentAction reportContentAction, long postId) {
        this.$callback = reportContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$callback.reportError(throwable);
        // getMessage may return null, in which case the log text reads "null".
        LogUtils2.errorLogAlt("PostDetailRepository", "report post " + this.$postId + " failed, message: " + throwable.getMessage());
    }
}
