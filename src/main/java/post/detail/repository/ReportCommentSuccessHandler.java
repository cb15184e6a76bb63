/*
 * Success side of a report-comment call. A SUCCESS code reports 0. Any other code reaches the
 * callback as its numeric value and is logged with the server's message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportCommentResponse;

import io.reactivex.functions.Consumer;

public final class ReportCommentSuccessHandler implements Consumer<ReportCommentResponse> {
    public final ReportContentAction $callback;
    public final long $postId;

    public ReportCommentSuccessHandler(ReportContentAction reportContentAction, long postId) {
        this.$callback = reportContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(ReportCommentResponse reportCommentResponse) {
        // Enum identity comparison; the failure branch needs a non-null code, because it calls
        // getValue.
        if (reportCommentResponse.code == ApiErrorCode.SUCCESS) {
            this.$callback.reportResult(0);
            LogUtils2.infoLogAlt("PostDetailRepository", "report post comment " + this.$postId + " success");
            return;
        }
        // The callback receives the raw numeric value of the failing code.
        this.$callback.reportResultOrDefault(reportCommentResponse.code.getValue());
        LogUtils2.errorLogAlt("PostDetailRepository", "report post comment " + this.$postId + " failed error code: " + reportCommentResponse.code + ", message: " + reportCommentResponse.message);
    }
}
