/*
 * Success side of a delete-comment call. A response counts as success only when its code is
 * SUCCESS. Any other code goes to the callback as a numeric failure value and is logged with the
 * server's message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse;

import io.reactivex.functions.Consumer;

public final class DeleteCommentSuccessHandler implements Consumer<DelNovelCommentResponse> {
    public final DeleteContentAction $callback;
    public final Long $commentId;

    public DeleteCommentSuccessHandler(DeleteContentAction deleteContentAction, Long commentId) {
        this.$callback = deleteContentAction;
        this.$commentId = commentId;
    }

    @Override
    public final void accept(DelNovelCommentResponse delNovelCommentResponse) {
        // Compares enum constants by identity; the failure branch calls getValue on code, so code
        // is expected to be non-null.
        if (delNovelCommentResponse.code == ApiErrorCode.SUCCESS) {
            // 0 is the value each handler in this package passes for success.
            this.$callback.reportResult(0);
            LogUtils2.infoLogAlt("PostDetailRepository", "delete post comment " + this.$commentId + " success");
            return;
        }
        // Hands over the enum's numeric value; reportResultOrDefault decides how to present it.
        this.$callback.reportResultOrDefault(delNovelCommentResponse.code.getValue());
        LogUtils2.errorLogAlt("PostDetailRepository", "delete post comment " + this.$commentId + " failed error code: " + delNovelCommentResponse.code + ", message: " + delNovelCommentResponse.message);
    }
}
