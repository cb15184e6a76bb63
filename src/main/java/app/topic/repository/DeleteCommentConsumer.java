/*
 * Logs the result of a delete-comment response for one comment id. Success is logged at info
 * level; any other code is logged at error level with the server's code and message. It only logs
 * and never throws, so a failure code does not error the stream.
 */
package app.topic.repository;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse;

import io.reactivex.functions.Consumer;

public final class DeleteCommentConsumer implements Consumer {
    public final long commentId;

    public DeleteCommentConsumer(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public final void accept(Object obj) {
        DelNovelCommentResponse delNovelCommentResponse = (DelNovelCommentResponse) obj;
        // Enum identity comparison; a null code is treated as failure.
        ApiErrorCode apiErrorCode = delNovelCommentResponse.code;
        ApiErrorCode successCode = ApiErrorCode.SUCCESS;
        if (apiErrorCode == successCode) {
            StringBuilder sb = new StringBuilder("delete topic comment ");
            sb.append(this.commentId);
            sb.append(" success");
            LogUtils2.infoLogAlt("TopicRepository", sb.toString());
            return;
        }
        StringBuilder errorSb = new StringBuilder("delete topic comment ");
        errorSb.append(this.commentId);
        errorSb.append(" failed error code: ");
        errorSb.append(delNovelCommentResponse.code);
        errorSb.append(", message: ");
        errorSb.append(delNovelCommentResponse.message);
        LogUtils2.errorLogAlt("TopicRepository", errorSb.toString());
    }
}
