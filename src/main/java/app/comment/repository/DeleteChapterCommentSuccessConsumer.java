/*
 * Handles a chapter-comment delete response that did arrive. A SUCCESS code is reported to the
 * DeleteContentAction as 0. Any other code is passed as its integer value to
 * reportResultOrDefault. Both outcomes are logged with the comment id, and a failure also logs the
 * server's code and message.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse;

import io.reactivex.functions.Consumer;

public final class DeleteChapterCommentSuccessConsumer implements Consumer {
    public final Long commentId;
    public final DeleteContentAction action;

    public DeleteChapterCommentSuccessConsumer(DeleteContentAction deleteContentAction, Long commentId) {
        this.action = deleteContentAction;
        this.commentId = commentId;
    }

    @Override
    public void accept(Object obj) {
        DelNovelCommentResponse delNovelCommentResponse = (DelNovelCommentResponse) obj;
        ApiErrorCode apiErrorCode = delNovelCommentResponse.code;
        // Receiving a response is not enough: only the SUCCESS code counts as a completed delete.
        if (apiErrorCode == ApiErrorCode.SUCCESS) {
            this.action.reportResult(0);
            LogUtils2.i("ChapterCommentRepository", "delete chapter comment " + this.commentId + " success");
            return;
        }
        this.action.reportResultOrDefault(apiErrorCode.getValue());
        LogUtils2.e("ChapterCommentRepository", "delete chapter comment " + this.commentId + " failed error code: " + delNovelCommentResponse.code + ", message: " + delNovelCommentResponse.message);
    }
}
