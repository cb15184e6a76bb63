/*
 * Success callback for the comment report request. Because the response can still carry an error
 * code, it checks the code and calls either onSuccess or onFail on the ReportContentAction, with a
 * matching info or error log line for the comment id.
 */
package app.comment.repository;

import app.image.LogUtils2;

import app.social.scene.event.action.ReportContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportCommentResponse;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer {
    public final ReportContentAction reportContentAction;

    public final long commentId;

    public ReportSuccessConsumer(ReportContentAction reportContentAction, long commentId) {
        this.reportContentAction = reportContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        ReportCommentResponse reportCommentResponse = (ReportCommentResponse) obj;
        ApiErrorCode apiErrorCode = reportCommentResponse.code;
        ApiErrorCode apiErrorCode2 = ApiErrorCode.SUCCESS;
        // ApiErrorCode is compared by identity, which is exact for enum constants. A SUCCESS code
        // returns early, so only one of the two outcomes is reported and logged.
        if (apiErrorCode == apiErrorCode2) {
            this.reportContentAction.onSuccess(0);
            LogUtils2.infoLogAlt("ChapterCommentRepository", "report chapter comment " + this.commentId + " success");
            return;
        }
        // The failure is reported with the code's integer value, and the log line adds the
        // server's message.
        this.reportContentAction.onFail(apiErrorCode.getValue());
        LogUtils2.errorLogAlt("ChapterCommentRepository", "report chapter comment " + this.commentId + " failed error code: " + reportCommentResponse.code + ", message: " + reportCommentResponse.message);
    }
}
