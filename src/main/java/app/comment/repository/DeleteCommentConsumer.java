/*
 * Logs the outcome of one comment deletion request. An info line is written when the response code
 * equals ApiErrorCode.SUCCESS, and otherwise an error line carries the code and message. It keeps
 * only the comment id, for those messages, and changes no other state.
 */
package app.comment.repository;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse;

import io.reactivex.functions.Consumer;

public final class DeleteCommentConsumer<T> implements Consumer<DelNovelCommentResponse> {
    private final Long commentId;

    public DeleteCommentConsumer(Long commentId) {
        this.commentId = commentId;
    }

    @Override
    public void accept(DelNovelCommentResponse delNovelCommentResponse) {
        // Any code other than SUCCESS, whatever its value, takes the error branch.
        if (delNovelCommentResponse.code == ApiErrorCode.SUCCESS) {
            LogUtils2.infoLog("CommentDetailRepository", "delete chapter comment " + this.commentId + " success");
        } else {
            LogUtils2.errorLog("CommentDetailRepository", "delete chapter comment " + this.commentId + " failed error code: " + delNovelCommentResponse.code + ", message: " + delNovelCommentResponse.message);
        }

    }
}
