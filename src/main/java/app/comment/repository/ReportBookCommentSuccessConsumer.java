/*
 * Handles a report response that did arrive. A SUCCESS code is reported to the ReportContentAction
 * as 0. Any other code is passed as its integer value to reportResultOrDefault. Both outcomes are
 * logged with the comment id, and a failure also logs the server's code and message.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportCommentResponse;

import io.reactivex.functions.Consumer;

public final class ReportBookCommentSuccessConsumer<T> implements Consumer {
    public final long commentId;
    public final ReportContentAction action;

    public ReportBookCommentSuccessConsumer(ReportContentAction reportContentAction, long commentId) {
        this.action = reportContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        ReportCommentResponse reportCommentResponse = (ReportCommentResponse) obj;
        ApiErrorCode apiErrorCode = reportCommentResponse.code;
        // Receiving a response is not enough: only the SUCCESS code counts as a completed report.
        if (apiErrorCode == ApiErrorCode.SUCCESS) {
            this.action.reportResult(0);
            LogUtils2.i("BookCommentRepository", "report book comment " + this.commentId + " success");
            return;
        }
        this.action.reportResultOrDefault(apiErrorCode.getValue());
        LogUtils2.e("BookCommentRepository", "report book comment " + this.commentId + " failed error code: " + reportCommentResponse.code + ", message: " + reportCommentResponse.message);
    }
}
