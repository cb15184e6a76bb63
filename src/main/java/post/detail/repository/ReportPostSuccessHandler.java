/*
 * Success side of a report-post call. A SUCCESS code reports 0. Any other code is passed on as its
 * numeric value and logged with the server's message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportResponse;

import io.reactivex.functions.Consumer;

public final class ReportPostSuccessHandler<T> implements Consumer<ReportResponse> {
    public final ReportContentAction $callback;
    public final long $postId;

    public ReportPostSuccessHandler(ReportContentAction reportContentAction, long postId) {
        this.$callback = reportContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(ReportResponse reportResponse) {
        // Enum identity comparison; code is expected to be non-null, because the failure branch
        // calls getValue on it.
        if (reportResponse.code == ApiErrorCode.SUCCESS) {
            this.$callback.reportResult(0);
            LogUtils2.infoLogAlt("PostDetailRepository", "report post " + this.$postId + " success");
            return;
        }
        // The callback receives the raw numeric value of the failing code.
        this.$callback.reportResultOrDefault(reportResponse.code.getValue());
        LogUtils2.errorLogAlt("PostDetailRepository", "report post " + this.$postId + " failed error code: " + reportResponse.code + ", message: " + reportResponse.message);
    }
}
